package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ads SDK's crash reporter: it keeps what was reported, in order. */
public final class mf0 {
  private static final mf0 instance = new mf0();

  /** Each report as "where: exception". */
  public final List<String> reports = new CopyOnWriteArrayList<>();

  public static mf0 c(Context context) {
    return instance;
  }

  public void a(Throwable exception, String where) {
    reports.add(where + ": " + exception);
  }
}
