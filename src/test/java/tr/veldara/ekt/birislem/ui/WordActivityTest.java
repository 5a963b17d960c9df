/*
 * Drives the word game screen under Robolectric on fixed racks, checking how tapped letters build
 * the word, how OK answers before and after the dictionary loads, scoring, the countdown and the
 * computer's word list. start gives the application a QueuedExecutor before the activity is built,
 * then replaces the round with its own rack. loadInBackground runs the queued load and idles the
 * main looper, so tests choose whether OK comes before or after the dictionary is ready.
 */
package tr.veldara.ekt.birislem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.LetterRack;
import app.support.WaitDialog;
import app.words.WordDictionary;
import tr.veldara.ekt.birislem.R;

@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {
	/**
	 * The nine rack slots in order; check maps the character '1' to LETTERS[0].
	 */
	private static final int[] LETTERS = { R.id.k1, R.id.k2, R.id.k3, R.id.k4, R.id.k5, R.id.k6, R.id.k7, R.id.k8, R.id.k9 };
	private final QueuedExecutor executor = new QueuedExecutor();
	private WordActivity activity;

	/** Starts the game on the rack KUSALEMT?; the dictionary is not loaded until the executor runs. */
	private void start() {
		((BirIslemApplication) RuntimeEnvironment.getApplication()).setExecutor(executor);
		activity = Robolectric.setupActivity(WordActivity.class);
		activity.startRound(rackOf("KUSALEMT?"));
	}

	private static LetterRack rackOf(String letters) {
		// The rack is as long as the string and slot i holds its i-th character.
		LetterRack rack = new LetterRack(letters.length());
		for (int i = 0; i < letters.length(); i++)
			rack.setLetter(i, letters.charAt(i));
		return rack;
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the rack slots of the word, then OK, and returns the message shown. */
	private String check(String slots) {
		for (char slot : slots.toCharArray())
			tap(LETTERS[slot - '1']);
		tap(R.id.ok);
		return dialogMessage();
	}

	private String dialogMessage() {
		// DialogFragment, not a narrower type, since the tag may hold a WaitDialog or a message
		// dialog.
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
		return shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
	}

	private String result() {
		return ((TextView) activity.findViewById(R.id.result)).getText().toString();
	}

	private void loadInBackground() {
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wordIsBuiltCheckedAndScored() {
		start();
		tap(LETTERS[0]);
		tap(LETTERS[1]);
		// A second tap on a slot already used adds nothing: the word stays "KU".
		tap(LETTERS[1]);
		assertEquals("KU", result());
		tap(R.id.undo);
		assertEquals("K", result());
		tap(R.id.undo);

		// OK before the dictionary is loaded waits for it, then answers. "KUS" is found as KUŞ.
		check("123");
		// Before the load runs, OK leaves a WaitDialog under the tag instead of an answer.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof WaitDialog);
		loadInBackground();
		// The plural is chosen by the count 3 and formatted with the word and 3; this valid
		// three-letter word scores 1.
		String valid = activity.getResources().getQuantityString(R.plurals.word_is_valid, 3, "KUŞ", 3);
		assertEquals(valid + System.lineSeparator() + activity.getString(R.string.your_score, 1), dialogMessage());

		tap(R.id.refresh);
		// On the rack KALEMUST?, slots 5, 3, 1 are M, L, K; the dictionary is already loaded, so
		// OK answers at once with "MLK" not valid and a score of 0.
		activity.startRound(rackOf("KALEMUST?"));
		assertEquals(activity.getString(R.string.word_is_not_valid, "MLK") + System.lineSeparator()
				+ activity.getString(R.string.your_score, 0), check("531"));
	}

	@Test
	public void timeRunsOut() {
		start();
		loadInBackground();
		// Ninety seconds of looper time run the whole countdown from 90 down to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		assertEquals("0", ((TextView) activity.findViewById(R.id.time)).getText().toString());
		assertTrue(check("123").endsWith(activity.getString(R.string.time_up)));
	}

	@Test
	public void computerListsTheBestWordsOfTheRack() {
		start();
		tap(R.id.computerSolution);
		assertEquals(activity.getString(R.string.please_wait), dialogMessage());
		loadInBackground();
		// The answer must be exactly five lines, each a dictionary word, longest first with ties
		// allowed.
		String[] words = dialogMessage().split("\\R");
		assertEquals(5, words.length);
		WordDictionary dictionary = ((BirIslemApplication) activity.getApplication()).getDictionary();
		for (int i = 0; i < words.length; i++) {
			assertTrue(words[i], dictionary.contains(words[i]));
			assertTrue(i == 0 || words[i - 1].length() >= words[i].length());
		}
	}
}
