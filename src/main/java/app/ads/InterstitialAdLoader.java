/*
 * Starts loading an interstitial ad after checking that every argument is non-null and that the
 * caller is on the main thread; each check throws before any loading begins. After cz.c(context),
 * the load either runs right here or, when s00.i.e() and the r_2 lookup of cz.G8 are both true, is
 * handed to hl0.b as an InterstitialLoadTask that makes the same c80 call. The result reaches the
 * caller only through loadCallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.c80;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.s00;

import f1.l_2;

import m1.r_2;

/** Загрузчик рекламы. */
public abstract class InterstitialAdLoader {
  public static void load(final Context context,
                          final String adUnitId,
                          final AdRequest adRequest,
                          final InterstitialAdLoadCallback loadCallback) {
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
    Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    cz.c(context);

    if ((Boolean) s00.i.e()
        && (Boolean) r_2.c().b(cz.G8)) {
        hl0.b.execute(new InterstitialLoadTask(context, adUnitId, adRequest, loadCallback));
    } else {
      // This is the direct path, run on the calling main thread, so its exceptions reach the
      // caller of load.
      new c80(context, adUnitId).e(adRequest.a(), loadCallback);
    }
  }

  /**
   * These are left to subclasses, and load never calls them.
   */
  public abstract void setFullScreenCallback(final l_2 callback);
  public abstract void setImmersiveMode(final boolean immersiveModeEnabled);
  public abstract void show(final Activity activity);
}
