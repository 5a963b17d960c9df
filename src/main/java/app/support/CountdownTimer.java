/*
 * Counts down by reposting one Runnable on a main-looper Handler each second. Each tick lowers the
 * remaining count and redraws it, and the last tick calls onFinish instead of reposting.
 */
package app.support;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

/**
 * Counts a round's seconds down on the main thread and shows the seconds left in a TextView.
 * onStart runs when a countdown starts, onFinish when it reaches zero; stop freezes it.
 */
public class CountdownTimer {
  private final int seconds;
  private final TextView view;
  private final Handler handler;
  /**
   * This is a single instance, so that removeCallbacks in stop can find the pending post.
   */
  private final Runnable tick = this::tick;
  private Runnable onStart = () -> { };
  private Runnable onFinish = () -> { };
  private int remaining;

  public CountdownTimer(Activity activity, int seconds, TextView view) {
    this.seconds = seconds;
    this.view = view;
    this.handler = new Handler(activity.getMainLooper());
    remaining = seconds;
  }

  public void setOnStart(Runnable onStart) { this.onStart = onStart; }
  public void setOnFinish(Runnable onFinish) { this.onFinish = onFinish; }
  public int getRemainingSeconds() { return remaining; }

  /** True once a countdown has run out; a stopped one has not. */
  public boolean isExpired() { return remaining <= 0; }

  /** Starts a full countdown from the beginning. */
  public void start() {
    // Stopping first means a restart never leaves two ticks pending, which would count down twice
    // as fast.
    stop();
    remaining = seconds;
    show();
    handler.postDelayed(tick, 1000);
    onStart.run();
  }

  public void stop() {
    handler.removeCallbacks(tick);
  }

  private void tick() {
    remaining--;
    show();
    // With 3 seconds the view shows 3, then 2, 1 and 0, and onFinish runs after the tick that
    // reaches 0.
    if (remaining > 0)
      handler.postDelayed(tick, 1000);
    else
      onFinish.run();
  }

  private void show() {
    view.setText(String.valueOf(remaining));
  }
}
