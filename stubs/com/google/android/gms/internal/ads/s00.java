package com.google.android.gms.internal.ads;

/** Stand-in for one of the ads SDK's switches: off unless a caller turns it on. */
public final class s00 {
  /** Whether the background interstitial load is allowed at all. */
  public static final s00 i = new s00();

  private volatile boolean on;

  public Object e() {
    return on;
  }

  public void set(boolean on) {
    this.on = on;
  }
}
