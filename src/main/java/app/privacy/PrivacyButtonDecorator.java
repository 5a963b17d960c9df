/*
 * Turns an ImageButton into a privacy-policy button with a recolored icon, a black background and
 * a content description. A click shows a popup menu built from R.menu.privacy_policy_menu, and
 * choosing any item in it starts PrivacyPolicyActivity from the context given to decorate.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

import app.sharedlib.R;

import name.ekt.sharedlib.privacypolicy.PrivacyPolicyActivity;

public class PrivacyButtonDecorator implements ButtonDecorator {
  private static boolean onPrivacyPolicyClicked(Context context, MenuItem item) {
    context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
    // Returning true marks the menu click as handled.
    return true;
  }

  private static void showPrivacyMenu(Context context, View view) {
    PopupMenu popupMenu = new PopupMenu(context, view);
    popupMenu.getMenuInflater().inflate(R.menu.privacy_policy_menu, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(( item) -> onPrivacyPolicyClicked(context, item));
    popupMenu.show();
  }

  @Override
  public void decorate(Context context, ImageButton btn, float[] color0, float[] color1 ) {
    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.privacy_policy_icon);
    // Красный и зелёный каналы иконки перекрашиваются в цвета color0 и color1.
    ColorMatrix cmatrix0 = new ColorMatrix(new float[] {
        color0[0], color1[0], 0.0f, 0.0f, 0.0f,
        color0[1], color1[1], 0.0f, 0.0f, 0.0f,
        color0[2], color1[2], 0.0f, 0.0f, 0.0f,
        0.0f,      0.0f,      0.0f, 1.0f, 0.0f,
    });
    // Each output channel k is color0[k]*R + color1[k]*G of the source pixel, the blue input is
    // dropped, alpha is kept, and results are clamped to 0..255. For example, with color0 = {1, 0,
    // 0} a pure red pixel stays red. Both arrays need at least three entries.
    ColorFilter filter = new ColorMatrixColorFilter(cmatrix0);
    drawable.setColorFilter(filter);
    btn.setImageDrawable(drawable);
    btn.setBackgroundColor(Color.BLACK);
    btn.setContentDescription(context.getResources().getString(R.string.privacy_policy));
    btn.setOnClickListener(( view) -> showPrivacyMenu(context, view));
  }
}
