package app.ads;

import android.app.Activity;
import android.content.Context;

/** The app's access to the ads SDK. */
public interface AdService {
  /** Starts the SDK; the application calls it once, before any activity asks for a banner. */
  void initialize(Context context);

  /**
   * Puts a banner for the ad unit into the view group holderId of the activity; the controller
   * takes it out again.
   */
  AdController createAdController(Activity activity, int holderId, String adUnitId);
}
