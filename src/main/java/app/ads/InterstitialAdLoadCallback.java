/*
 * Both callbacks do nothing by default, so a subclass overrides only the outcome it needs.
 */
package app.ads;

/** Hears how InterstitialAdLoader.load ended: the loaded ad, or why it failed. */
public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAdLoader interstitialAd) {
  }

  public void onAdFailedToLoad(String error) {
  }
}
