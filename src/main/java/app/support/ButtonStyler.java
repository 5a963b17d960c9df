/*
 * Static helpers only. setEnabled always falls back to the plain button drawable, even if the
 * button was highlighted, and setHighlighted leaves the enabled state unchanged.
 */
package app.support;

import android.widget.Button;

import tr.veldara.ekt.birislem.R;

/**
 * Sets the looks of the game buttons: normal or disabled (drawable button), highlighted
 * (drawable highlight); each call replaces a selection look (drawable select).
 */
public final class ButtonStyler {
  /**
   * The private constructor keeps the class from being instantiated.
   */
  private ButtonStyler() {
  }

  public static void setEnabled(Button button, boolean enabled) {
    button.setEnabled(enabled);
    button.setBackgroundResource(R.drawable.button);
  }

  public static void setHighlighted(Button button, boolean highlighted) {
    button.setBackgroundResource(highlighted ? R.drawable.highlight : R.drawable.button);
  }
}
