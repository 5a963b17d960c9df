/*
 * Robolectric tests of InterstitialAdLoader.load: which thread its callback runs on, which
 * arguments and threads it refuses, and how an exception thrown by a callback on the background
 * path is recorded. The helper background sets s00.i and, through r_2.c(), the setting for cz.G8
 * together. The second test shows that with both on, load calls back from another thread. flagsOff
 * clears both after every test, so each test starts on the default path.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.s00;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m1.r_2;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /** Hears the loaded ad, and the thread it came on. */
  private static class Loaded extends InterstitialAdLoadCallback {
    /**
     * A future lets a test wait for a load that calls back on another thread.
     */
    final CompletableFuture<InterstitialAdLoader> ad = new CompletableFuture<>();
    /**
     * The thread is recorded before the future completes, so it is already set once a test sees
     * the ad.
     */
    Thread thread;

    @Override
    public void onAdLoaded(InterstitialAdLoader interstitialAd) {
      thread = Thread.currentThread();
      ad.complete(interstitialAd);
    }
  }

  private static void background(boolean on) {
    s00.i.set(on);
    r_2.c().a(cz.G8, on, true);
  }

  @After
  public void flagsOff() {
    background(false);
  }

  @Test
  public void loadsOnTheCallingThreadByDefault() throws Exception {
    Loaded callback = new Loaded();
    InterstitialAdLoader.load(context, "unit", new AdRequest(), callback);
    // getNow returns null unless the ad is already there, so this proves load called back before
    // returning, on the same thread.
    assertNotNull(callback.ad.getNow(null));
    assertSame(Thread.currentThread(), callback.thread);
  }

  @Test
  public void loadsOnTheExecutorWhenBothFlagsAreOn() throws Exception {
    background(true);
    Loaded callback = new Loaded();
    InterstitialAdLoader.load(context, "unit", new AdRequest(), callback);
    // Waits up to five seconds for the callback on the other thread; a timeout fails the test.
    assertNotNull(callback.ad.get(5, TimeUnit.SECONDS));
    assertTrue(callback.thread != Thread.currentThread());
  }

  @Test
  public void badArgumentsAndThreadsAreRefused() throws Exception {
    NullPointerException noUnit = assertThrows(NullPointerException.class,
        () -> InterstitialAdLoader.load(context, null, new AdRequest(), new Loaded()));
    assertEquals("AdUnitId cannot be null.", noUnit.getMessage());
    // A null callback must be refused as well, with any message.
    assertThrows(NullPointerException.class, () -> InterstitialAdLoader.load(context, "unit", new AdRequest(), null));

    CompletableFuture<Throwable> offMain = new CompletableFuture<>();
    // load runs on a new thread to check that it refuses calls off the main thread. The throwable
    // is passed back through the future, because an assertion failing on that thread would not
    // fail the test.
    new Thread(() -> {
      try {
        InterstitialAdLoader.load(context, "unit", new AdRequest(), new Loaded());
        offMain.complete(null);
      } catch (Throwable t) {
        offMain.complete(t);
      }
    }).start();
    Throwable thrown = offMain.get(5, TimeUnit.SECONDS);
    assertTrue(thrown instanceof IllegalStateException);
    assertEquals("#008 Must be called on the main UI thread.", thrown.getMessage());
  }

  @Test
  public void illegalStateInTheBackgroundIsReported() throws Exception {
    background(true);
    InterstitialAdLoader.load(context, "unit", new AdRequest(), new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(InterstitialAdLoader interstitialAd) {
        throw new IllegalStateException("not now");
      }
    });
    // The executor runs one task at a time, so this one ends after the load.
    hl0.b.submit(() -> { }).get(5, TimeUnit.SECONDS);
    // The report list is read from the instance that mf0.c returns for the context, and only its
    // newest entry is checked.
    assertEquals("InterstitialAd.load: java.lang.IllegalStateException: not now",
        mf0.c(context).reports.get(mf0.c(context).reports.size() - 1));
  }
}
