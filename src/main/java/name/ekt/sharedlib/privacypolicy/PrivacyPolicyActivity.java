/*
 * Builds its view in code: a TextView holding the policy string inside a ScrollView, so long text
 * can scroll.
 */
package name.ekt.sharedlib.privacypolicy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.sharedlib.R;

/** Shows the privacy policy text. */
public class PrivacyPolicyActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.privacy_policy);
    TextView text = new TextView(this);
    text.setText(R.string.privacy_policy_text);
    // This converts 16 dp to pixels: density 2.0 gives 32 px, and the cast drops any fraction.
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    text.setPadding(padding, padding, padding, padding);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(text);
    setContentView(scroll);
  }
}
