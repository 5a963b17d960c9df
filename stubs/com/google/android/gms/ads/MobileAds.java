package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's entry point: it only records that the SDK was started. */
public final class MobileAds {
  private static volatile boolean initialized;

  private MobileAds() {
  }

  public static void initialize(Context context) {
    initialized = true;
  }

  static boolean isInitialized() {
    return initialized;
  }
}
