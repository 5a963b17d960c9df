/*
 * Implements the ad service on the Mobile Ads SDK. initialize hands the context to MobileAds.
 * createAdController builds a banner for the unit, adds it to the activity's holder, starts its
 * load and wraps the holder and banner in an AdController.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/** Banners from the ads SDK. */
public class DefaultAdService implements AdService {
  @Override
  public void initialize(Context context) {
    MobileAds.initialize(context);
  }

  @Override
  public AdController createAdController(Activity activity, int holderId, String adUnitId) {
    ViewGroup holder = activity.findViewById(holderId);
    AdView banner = new AdView(activity);
    banner.setAdUnitId(adUnitId);
    holder.addView(banner);
    banner.loadAd(new AdRequest());
    return new AdController(holder, banner);
  }
}
