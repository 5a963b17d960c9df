/*
 * Carries the four load arguments to another thread and makes there the same c80 call that
 * InterstitialAdLoader.load makes directly. An IllegalStateException from that call is passed with
 * the tag "InterstitialAd.load" to mf0.c(context).a instead of escaping run; other exceptions
 * still escape.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.c80;
import com.google.android.gms.internal.ads.mf0;

/** Фоновая загрузка рекламы. */
public final class InterstitialLoadTask implements Runnable {
  /**
   * The fields are final and set once in the constructor.
   */
  public final Context context;
  public final String adUnitId;
  public final AdRequest adRequest;
  public final InterstitialAdLoadCallback loadCallback;

  public InterstitialLoadTask(final Context context,
                              final String adUnitId,
                              final AdRequest adRequest,
                              final InterstitialAdLoadCallback loadCallback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.adRequest = adRequest;
    this.loadCallback = loadCallback;
  }

  @Override
  public final void run() {
    try {
      new c80(context, adUnitId).e(adRequest.a(), loadCallback);
    } catch (IllegalStateException e) {
      mf0.c(context).a(e, "InterstitialAd.load");
    }
  }
}
