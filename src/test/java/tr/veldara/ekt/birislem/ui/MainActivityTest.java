/*
 * Robolectric tests of MainActivity. The settings menu's first item must start
 * PrivacyPolicyActivity. The banner must stay in its holder until the activity is destroyed. The
 * rating prompt must appear or not according to the launch count and first-launch date kept in the
 * apprater preferences. launch writes the first-launch date and starts a new activity, and press
 * clicks a prompt button; both idle the main looper so posted work has run before the checks. Each
 * prompt test sets launch_count first, because every launch adds to it.
 */
package tr.veldara.ekt.birislem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import app.dialog.RateDialog;
import name.ekt.sharedlib.privacypolicy.PrivacyPolicyActivity;
import tr.veldara.ekt.birislem.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The L makes DAY a long, so firstLaunchDaysAgo * DAY is computed in long arithmetic.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	@Test
	public void settingsMenuOpensThePrivacyPolicy() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.settings).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The menu's listener is called directly with its first item instead of clicking through
		// the popup.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
		PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
		// The content frame's first child is the ScrollView, and the ScrollView's only child is
		// the TextView.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(policy.getString(app.sharedlib.R.string.privacy_policy_text), ((TextView) scroll.getChildAt(0)).getText());
	}

	@Test
	public void bannerStandsInItsHolderUntilDestroyed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup holder = controller.get().findViewById(R.id.admobHolder);
		AdView banner = (AdView) holder.getChildAt(0);
		assertEquals(controller.get().getString(R.string.adId), banner.getAdUnitId());
		// Destroying the activity must run its teardown, which takes the banner out of the holder.
		controller.destroy();
		assertEquals(0, holder.getChildCount());
	}

	/** Starts MainActivity as the next launch, the first one firstLaunchDaysAgo back; the prompt shown, or null. */
	private AlertDialog launch(SharedPreferences prefs, int firstLaunchDaysAgo) {
		// commit rather than apply, so the date is written before the activity reads it.
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - firstLaunchDaysAgo * DAY).commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		RateDialog dialog = (RateDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
		return dialog == null ? null : (AlertDialog) dialog.getDialog();
	}

	private static void press(AlertDialog prompt, int button) {
		prompt.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ratePromptComesOnTheSeventhLaunchThreeDaysOn() {
		// This first activity is used only to get the preferences file.
		SharedPreferences prefs = Robolectric.setupActivity(MainActivity.class).getSharedPreferences("apprater", 0);
		// A stored count of 5 makes this the sixth launch, which is too early. A count of 6 is the
		// seventh launch, but only two days have passed since the first launch.
		prefs.edit().putLong("launch_count", 5).commit();
		assertNull(launch(prefs, 4));
		prefs.edit().putLong("launch_count", 6).commit();
		assertNull(launch(prefs, 2));

		prefs.edit().putLong("launch_count", 6).commit();
		// Remind later must reset the count to 0 and leave the prompt enabled.
		press(launch(prefs, 4), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(0, prefs.getLong("launch_count", -1));
		assertFalse(prefs.getBoolean("dontshowagain", false));

		prefs.edit().putLong("launch_count", 6).commit();
		press(launch(prefs, 4), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(prefs.getBoolean("dontshowagain", false));

		// dontshowagain is cleared first, because the previous press turned the prompt off.
		prefs.edit().putBoolean("dontshowagain", false).putLong("launch_count", 6).commit();
		AlertDialog prompt = launch(prefs, 4);
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		// The market intent is started from the prompt's owner activity, so that activity's shadow
		// is asked for it.
		Intent market = shadowOf(prompt.getOwnerActivity()).getNextStartedActivity();
		assertEquals("market://details?id=com.example.birislem", market.getDataString());
		assertTrue(prefs.getBoolean("dontshowagain", false));
	}
}
