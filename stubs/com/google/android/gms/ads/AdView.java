package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view: a plain grey box that shows where the banner stands
 * and the ad unit it is for. No ad is fetched.
 */
public class AdView extends TextView {
  private String adUnitId;

  public AdView(Context context) {
    super(context);
    setBackgroundColor(Color.DKGRAY);
    setTextColor(Color.WHITE);
    setGravity(Gravity.CENTER);
    setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
  }

  public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
  public String getAdUnitId() { return adUnitId; }

  /**
   * The SDK banner throws unless an ad size and unit id were set first; this checks neither.
   */
  public void loadAd(AdRequest request) {
    if (!MobileAds.isInitialized())
      throw new IllegalStateException("MobileAds.initialize was not called");
    setText("Ad: " + adUnitId);
  }

  /** Releases the banner: it no longer stands for an ad unit. */
  public void destroy() {
    adUnitId = null;
    setText(null);
  }
}
