package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executor: one daemon thread. */
public final class hl0 {
  public static final ExecutorService b = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "ads-background");
    thread.setDaemon(true);
    return thread;
  });

  private hl0() {
  }
}
