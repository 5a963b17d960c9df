package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.ads.InterstitialAdLoadCallback;
import app.ads.InterstitialAdLoader;

import f1.l_2;

/**
 * Stand-in for the ads SDK's interstitial: loading hands it to the callback, or fails for an
 * empty ad unit id. Nothing is fetched or shown.
 */
public final class c80 extends InterstitialAdLoader {
  private final String adUnitId;
  private l_2 fullScreenCallback;
  private boolean immersiveMode;

  public c80(Context context, String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void e(AdRequest request, InterstitialAdLoadCallback callback) {
    if (adUnitId.isEmpty())
      callback.onAdFailedToLoad("Invalid ad unit id");
    else
      callback.onAdLoaded(this);
  }

  @Override
  public void setFullScreenCallback(l_2 callback) { fullScreenCallback = callback; }

  @Override
  public void setImmersiveMode(boolean immersiveModeEnabled) { immersiveMode = immersiveModeEnabled; }

  @Override
  public void show(Activity activity) {
  }
}
