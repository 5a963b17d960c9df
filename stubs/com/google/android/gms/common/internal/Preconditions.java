package com.google.android.gms.common.internal;

import android.os.Looper;

/** Stand-in for the Play services argument and thread checks. */
public final class Preconditions {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T reference, Object message) {
    if (reference == null)
      throw new NullPointerException(String.valueOf(message));
    return reference;
  }

  public static void checkMainThread(String message) {
    if (Looper.myLooper() != Looper.getMainLooper())
      throw new IllegalStateException(message);
  }
}
