package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request: what a load asks for. It carries nothing here. */
public final class AdRequest {
  /** The request in the form the loaders take. */
  public AdRequest a() {
    return this;
  }
}
