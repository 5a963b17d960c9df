package com.google.android.gms.internal.ads;

import android.content.Context;

import m1.r_2;

/** Stand-in for the ads SDK's flag keys and their set-up. */
public final class cz {
  /** Whether an interstitial load may move to the background executor. */
  public static final String G8 = "interstitial_load_in_background";

  private cz() {
  }

  /** Gives each flag its default, off, unless a caller has already set it. */
  public static void c(Context context) {
    r_2.c().a(G8, Boolean.FALSE, false);
  }
}
