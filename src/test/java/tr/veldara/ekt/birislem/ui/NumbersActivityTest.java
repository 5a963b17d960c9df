/*
 * Drives the numbers game screen under Robolectric by tapping its buttons and reading its views
 * and dialogs, checking moves, undo, scoring, the countdown and the computer's solution. Each test
 * first calls start, which gives the application a QueuedExecutor before the activity is built, so
 * work sent to it waits until runAll. Every tap idles the main looper so the click's follow-up
 * work and dialogs settle before anything is asserted. The dialog helper reads the message of the
 * fragment tagged "dialog".
 */
package tr.veldara.ekt.birislem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.MessageDialog;
import tr.veldara.ekt.birislem.R;

@RunWith(RobolectricTestRunner.class)
public class NumbersActivityTest {
	/**
	 * The six number buttons in screen order; index i in number, value and tap means NUMBERS[i].
	 */
	private static final int[] NUMBERS = { R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6 };
	private final QueuedExecutor executor = new QueuedExecutor();
	private NumbersActivity activity;

	private NumbersActivity start() {
		((BirIslemApplication) RuntimeEnvironment.getApplication()).setExecutor(executor);
		activity = Robolectric.setupActivity(NumbersActivity.class);
		return activity;
	}

	private Button number(int i) {
		return activity.findViewById(NUMBERS[i]);
	}

	private int value(int i) {
		// A label that is not a plain integer fails the test with NumberFormatException.
		return Integer.parseInt(number(i).getText().toString());
	}

	private int target() {
		return Integer.parseInt(((TextView) activity.findViewById(R.id.target)).getText().toString());
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
		// Idling runs what the click posted to the main looper, so views and dialogs are up to
		// date when the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String dialogMessage() {
		// Takes the fragment tagged "dialog"; if none is shown this is null and the next line
		// throws NullPointerException.
		MessageDialog dialog = (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
		return shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
	}

	@Test
	public void movesCombineNumbersAndUndoStepsBack() {
		start();
		assertTrue(target() >= 200 && target() < 1000);
		// Indices of a smaller and a larger number, so that small - large is refused.
		int small = 0, large = 1;
		if (value(small) > value(large)) {
			small = 1;
			large = 0;
		}
		int a = value(small), b = value(large);

		// With a=3 in slot small and b=7 in slot large, the refused move leaves 3 in slot small
		// and keeps slot large enabled.
		tap(NUMBERS[small]);
		tap(R.id.minus);
		tap(NUMBERS[large]);
		assertEquals(a, value(small));
		assertTrue(number(large).isEnabled());

		// A move puts its result in the first tapped slot and disables the second; 3 + 7 leaves 10
		// in slot small.
		tap(NUMBERS[small]);
		tap(R.id.plus);
		tap(NUMBERS[large]);
		assertEquals(a + b, value(small));
		assertFalse(number(large).isEnabled());

		// Undo puts back the value of the first slot and enables the second again.
		tap(R.id.undo);
		assertEquals(a, value(small));
		assertTrue(number(large).isEnabled());
	}

	@Test
	public void okScoresTheClosestNumberAndTimeRunsOut() {
		start();
		// The smallest distance from any of the six numbers to the target is what OK scores.
		int closest = Integer.MAX_VALUE;
		for (int i = 0; i < 6; i++)
			closest = Math.min(closest, Math.abs(value(i) - target()));
		tap(R.id.ok);
		String match = closest == 0 ? activity.getString(R.string.exact_match)
				: activity.getString(R.string.you_are_close, closest);
		// An exact hit gives 20; otherwise 11 - 2 * distance, never below 0: distance 3 gives 5, 5
		// gives 1 and 6 or more gives 0.
		int score = closest == 0 ? 20 : Math.max(11 - 2 * closest, 0);
		assertEquals(match + System.lineSeparator() + activity.getString(R.string.your_score, score), dialogMessage());

		// Refresh starts a new round with the clock back at 90.
		tap(R.id.refresh);
		TextView time = activity.findViewById(R.id.time);
		assertEquals("90", time.getText().toString());
		// idleFor advances the paused main looper's clock and runs the ticks due in that time: 30
		// s brings 90 to 60, a further 60 s brings it to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals("60", time.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("0", time.getText().toString());
		tap(R.id.ok);
		assertTrue(dialogMessage().endsWith(activity.getString(R.string.time_up)));
	}

	@Test
	public void computerSolutionIsStepsOverTheGivenNumbers() {
		start();
		// The numbers on the table; each step takes two out and puts its result back.
		List<Integer> available = new ArrayList<>();
		for (int i = 0; i < 6; i++)
			available.add(value(i));
		tap(R.id.computerSolution);
		assertEquals(activity.getString(R.string.please_wait), dialogMessage());

		// runAll runs the queued search on the test thread; idle then runs the main-looper work it
		// left, before the dialog is read again.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		String solution = dialogMessage();
		// Matches a step such as "25 * 4 = 100": left, operator, right, result.
		Matcher step = Pattern.compile("(\\d+) ([-+*/]) (\\d+) = (\\d+)").matcher(solution);
		int steps = 0, result = 0;
		while (step.find()) {
			int left = Integer.parseInt(step.group(1)), right = Integer.parseInt(step.group(3));
			// Each step takes two numbers still on the table, the larger first, and puts its result back.
			assertTrue(solution, left >= right);
			// remove(Integer) removes one element equal to the value, not the one at that index,
			// so two equal numbers can each be used once.
			assertTrue(solution, available.remove(Integer.valueOf(left)) && available.remove(Integer.valueOf(right)));
			char op = step.group(2).charAt(0);
			// Division is integer division, so the next line demands that it leaves no remainder.
			result = op == '+' ? left + right : op == '-' ? left - right : op == '*' ? left * right : left / right;
			assertTrue(solution, op != '/' || left % right == 0);
			assertEquals(solution, result, Integer.parseInt(step.group(4)));
			available.add(result);
			steps++;
		}
		assertTrue(solution, steps > 0);
		// \R splits on any line break; the line count must equal the matched steps, so every line
		// of the dialog is a step.
		assertEquals(solution.split("\\R").length, steps);
	}
}
