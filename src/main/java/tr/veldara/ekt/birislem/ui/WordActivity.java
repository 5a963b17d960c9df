/*
 * Runs one round of a nine-letter word game: a rack of letters is drawn, the player taps letters
 * to build a word, and OK checks that word against a dictionary and shows a score. The dictionary
 * is kept on the application object and loaded once through a background future; checks that need
 * it before it arrives either wait behind a wait dialog or block on that future. Each new rack
 * also starts a background solver whose formatted answer is shown by the solution button, which
 * the timer keeps disabled until it runs out. GameState decides whether a check is scored.
 */
package tr.veldara.ekt.birislem.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import app.ads.AdController;

import app.words.FrequencyReader;
import app.words.LetterFrequencies;
import app.words.SolutionSet;
import app.words.WordDictionary;
import app.words.WordList;
import app.words.WordSolver;

import app.game.LetterRack;
import app.game.SolveProgress;

import app.support.ButtonStyler;
import app.support.CountdownTimer;
import app.support.MessageDialog;
import app.support.SolverManager;
import app.support.WaitDialog;

import tr.veldara.ekt.birislem.R;

public class WordActivity extends FragmentActivity {
	private AdController adController;
	private CountdownTimer timer;
	/**
	 * STARTED means the round is running and no answer has been scored yet; OK_CLICKED means one
	 * answer was scored; TIME_UP means the timer finished first.
	 */
	private enum GameState {
		STARTED, OK_CLICKED, TIME_UP
	}

	private GameState state;
	/**
	 * Replaced by the rack that startRound receives, which onCreate triggers through drawNewRack.
	 */
	private LetterRack letterRack = new LetterRack(9);
	private Button[] letterButtons;
	private SolverManager solverManager;
	/**
	 * Future of the current background solve, or null when none is pending; cancelSolve clears it.
	 */
	private Future<?> pendingSolve;
	/**
	 * Future of the dictionary load; null when the dictionary was already on the application at
	 * creation or once the load is cancelled.
	 */
	private Future<WordDictionary> pendingDictionaryLoad;
	private Button solutionButton;
	private WordList wordList;

	/**
	 * Null while the solve for the current rack is still running; the solution button then shows
	 * the please-wait text instead.
	 */
	private String solution;

	/**
	 * Runs through the solver manager on its executor, not on the UI thread, so it may block
	 * waiting for the dictionary. Any failure is wrapped in a RuntimeException and handed to the
	 * future.
	 */
	private String calculateSolution(char[] letters, SolveProgress progress) {
		Log.i("WordActivity", "Starting calculateSolution");
		String found;
		WordDictionary wd = getBirIslemApplication()
				.getDictionary();
		Log.i("WordActivity", "checking db: " + (wd != null));
		// The dictionary is not loaded yet, so this blocks until the pending load future finishes
		// and uses its result directly.
		if (wd == null) {
			Log.i("WordActivity", "db is null, waiting for db");
			try {
				wd = this.pendingDictionaryLoad.get();
			} catch (java.lang.InterruptedException | java.util.concurrent.ExecutionException ex) {
				Log.i("WordActivity", "exception", ex);
				throw new RuntimeException(ex);
			}
		}
		Log.i("WordActivity", "starting solution");

		SolutionSet solutions;
		try {
			WordSolver solver = new WordSolver();

			solutions = solver.solve(letters, wd, progress);
			Log.i("WordActivity", "solve completed.");
		} catch (Exception ex) {
			Log.i("WordActivity", "exception", ex);
			throw new RuntimeException(ex);
		} finally {
			Log.i("WordActivity", "solve completed finally.");
		}
		Log.i("WordActivity", "retrieved all solutions");
		found = solutions.format(5);
		Log.i("WordActivity", "found solutions: " + found);
		return found;
	}

	// backs waiting for db to be loaded
	private WeakReference<WaitDialog> waitDialogRef;

	/**
	 * Called once the wait dialog has been completed, so a later dictionary load cannot complete
	 * it again.
	 */
	private void clearWaitDialogRef() {
		waitDialogRef = null;
	}

	// backs the solution dialog
	private WeakReference<MessageDialog> solutionDialogRef;

	/**
	 * Sets the layout first; every findViewById call made later in onCreate depends on it. Button
	 * index i maps to rack position i.
	 */
	private void bindLetterButtons() {
		setContentView(R.layout.kelime);
		letterButtons = new Button[9];
		letterButtons[0] = findViewById(R.id.k1);
		letterButtons[1] = findViewById(R.id.k2);
		letterButtons[2] = findViewById(R.id.k3);
		letterButtons[3] = findViewById(R.id.k4);
		letterButtons[4] = findViewById(R.id.k5);
		letterButtons[5] = findViewById(R.id.k6);
		letterButtons[6] = findViewById(R.id.k7);
		letterButtons[7] = findViewById(R.id.k8);
		letterButtons[8] = findViewById(R.id.k9);
		for (int i = 0; i < 9; i++) {
			letterButtons[i].setOnClickListener(new LetterClickListener(i));
		}
	}

	private void bindActionButtons() {
		findViewById(R.id.undo).setOnClickListener(new UndoClickListener());
		findViewById(R.id.ok).setOnClickListener(new OkClickListener());
		solutionButton = findViewById(R.id.computerSolution);
		solutionButton.setOnClickListener(new SolutionClickListener());
		findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener());
	}

	/**
	 * The stream is closed when this method returns, so the word list must read what it needs from
	 * it in its constructor. An IOException becomes a RuntimeException, which aborts onCreate.
	 */
	private WordList loadWordList() {
		Resources r = getResources();
		try (InputStream rai = r.openRawResource(R.raw.freq)) {
			FrequencyReader fr = new FrequencyReader(rai);

			LetterFrequencies lf = new LetterFrequencies();
			return new WordList(fr, lf);
		} catch (java.io.IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	private BirIslemApplication getBirIslemApplication() {
		return (BirIslemApplication)this.getApplication();
	}

	private class UndoClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			undoIfPossible();
		}
	}

	/**
	 * A result of 0 is given when time is up or the word is invalid. Nine or more letters score
	 * bonus times (length minus 7); the bonus is 10 plus 10 times the remaining seconds divided by
	 * 90 in integer math. For example, 9 letters with 45 seconds left gives bonus 10 + 5 = 15 and
	 * score 30. Shorter words score 10 - 2*(8 - length) + 1, floored at 0: 8 letters give 11, 5
	 * give 5, 2 give 0.
	 */
	private int computeScore(String word, boolean dbContainsIt) {

		int remainingTime = this.timer.getRemainingSeconds();

		if (remainingTime <= 0)
			return 0;

		if (dbContainsIt == false)
			return 0;

		int bonus = 10;
		if (word.length() >= 8) {
			bonus = (10 * remainingTime / 90) + 10;
			// first ten points are constant, second ten points are based on
			// remaining time
		}

		int result = word.length();
		if (result >= 9) {
			return bonus * (result - 7);
		} else
			// word has at most 8 characters, no time bonus given
			return Math.max(10 - (2 * (8 - result)) + 1, 0);
	}

	private class OkClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			BirIslemApplication app = getBirIslemApplication();
			WordDictionary wordDictionary = app.getDictionary();
			timer.stop();

			// With no dictionary yet, the check is handed to a wait dialog. onDictionaryLoaded
			// completes that dialog if it is still referenced, and the runnable runs checkWord.
			if (wordDictionary == null) {
				showWaitDialog(() -> invokeOkClick(WordActivity.this));
			} else {
				checkWord();
			}
		}

		private static void invokeOkClick(WordActivity activity) {
			activity.checkWord();
		}
	}

	private WeakReference<WaitDialog> getWaitDialogRef() {
		return waitDialogRef;
	}

	/**
	 * Returns the first dictionary word matching the pattern, which may differ from the input
	 * where a letter variant was substituted, or null when none matches.
	 */
	private static String findWord(String letters, WordDictionary dictionary) {
		return findWordFrom(letters, dictionary, 0);
	}

	// Tries every allowed letter at the given position ('?' allows any letter),
	// following only prefixes known to the dictionary.
	private static String findWordFrom(String letters, WordDictionary dictionary, int position) {
		if (position == letters.length()) {
			boolean containsWord = dictionary
					.contains(letters);
			if (containsWord)
				return letters;
			else
				return null;
		}

		char letter = letters.charAt(position);
		char[] possibleLetters;
		// A '?' lets any letter the dictionary knows fill this position; any other character is
		// replaced in turn by each variant the dictionary lists for it.
		if (letter == '?') {
			possibleLetters = dictionary.getAllLetters();
		} else {
			possibleLetters = dictionary
					.getVariants(letter);
		}

		String prefix = letters.substring(0, position);
		String postfix = letters.substring(position + 1);

		for (char possibleLetter : possibleLetters) {
			String newWord = prefix + possibleLetter + postfix;

			String newPrefix = prefix + possibleLetter;
			boolean hasPrefix = dictionary
					.hasPrefix(newPrefix);
			// Branches whose prefix the dictionary does not know are pruned, so the search only
			// explores paths that can still complete to a word. The first full match found is
			// returned at once, so the result depends on the order the dictionary returns letters.
			if (hasPrefix) {

				String result = findWordFrom(newWord, dictionary, position + 1);
				if (result != null)
					return result;
			}
		}
		return null;

	}

	private class SolutionClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// The dialog is remembered so onSolutionFound can replace the please-wait text if the
			// solve finishes while the dialog is open.
			MessageDialog df = MessageDialog.newInstance("", solution == null ? getResources().getString(R.string.please_wait)
					: solution);
			WordActivity.this.solutionDialogRef = new WeakReference<>(df);
			df.show(WordActivity.this.getSupportFragmentManager(), "dialog");

		}
	}

	private void enableSolutionButton() {
		ButtonStyler.setEnabled(solutionButton, true);
	}

	private void disableSolutionButton() {
		ButtonStyler.setEnabled(solutionButton, false);
	}

	/**
	 * Runs on the solver executor. It passes the application context rather than the activity to
	 * the loader.
	 */
	private WordDictionary loadDictionary(WordList wl, SolveProgress progress) {
		WordDictionary wd;
		try {
			Context context = getApplicationContext();
			wd = wl.getDictionaryLoader().load(context);
		} catch (Throwable ex) {
			throw ex;
		}
		return wd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The solver manager must exist before startDictionaryLoad submits to it, and wordList
		// must be loaded before it is passed to that submit call.
		initSolverManager();
		wordList = loadWordList();
		if (getBirIslemApplication().getDictionary() == null)
			startDictionaryLoad();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		bindLetterButtons();
		bindActionButtons();
		setupAds();
		// The timer must exist before drawNewRack, because startRound stops and starts it.
		setupTimer();
		drawNewRack();
	}

	@Override
	protected void onDestroy() {
		if (adController != null)
			adController.destroy();
		// Only the dictionary load is cancelled here; the solve is already cancelled in onStop.
		cancelDictionaryLoad();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Restarts the solve for the current rack, so a rack drawn in onCreate is solved again
		// here after its first solve is cancelled.
		startComputerSolve();
	}

	@Override
	protected void onStop() {
		cancelSolve();
		super.onStop();
	}

	private void onLetterTapped(int position) {
		letterRack.select(position);
		refreshLetterViews();
	}

	/**
	 * Storing the dictionary on the application lets later activities skip the load, since
	 * onCreate starts one only when none is stored there.
	 */
	private void onDictionaryLoaded(WordDictionary wd) {
		getBirIslemApplication().setDictionary(wd);
		WeakReference<WaitDialog> wdr = getWaitDialogRef();
		if (wdr != null) {
			WaitDialog waitDialog = wdr.get();
			if (waitDialog != null) {
				waitDialog.complete();
				clearWaitDialogRef();
			}
		}
	}

	private void onSolutionFound(String sol) {
		Log.i("WordActivity", "postSolution: " + sol);
		solution = sol;
		Log.i("WordActivity", "solutionText set: ");

		if (solutionDialogRef != null) {
			Log.i("WordActivity", "solutionDialogRef is not null, checking dialog");

			MessageDialog dialog = solutionDialogRef.get();
			if (dialog != null) {
				Log.i("WordActivity", "solutionDialog is not null, checking alert");

				// The cast requires MessageDialog to host an AlertDialog. The message is changed
				// only while that dialog is showing; otherwise the stored solution is used the
				// next time the button is pressed.
				AlertDialog alert = (AlertDialog) dialog.getDialog();
				if (alert != null) {
					if (alert.isShowing()) {
						Log.i("WordActivity", "alert is retrieved, updating message");

						alert.setMessage(sol);
					}
				}
			}
		}
	}

	private void setupAds() {
		adController = ((BirIslemApplication) getApplication()).getAdService().createAdController(
				WordActivity.this, R.id.admobHolder,
				getResources().getString(R.string.adId));
	}

	private void setupTimer() {
		timer = new CountdownTimer(this, 90,
				findViewById(R.id.time));
		// The state moves to TIME_UP only from STARTED, so an answer already scored keeps
		// OK_CLICKED. The solution button becomes usable once time is up, and each timer start
		// disables it again.
		timer.setOnFinish(() -> { if (state == GameState.STARTED) state = GameState.TIME_UP; enableSolutionButton(); });
		timer.setOnStart(() -> disableSolutionButton());
	}

	private void initSolverManager() {
		BirIslemApplication app = (BirIslemApplication) getApplication();
		solverManager = new SolverManager(app.getExecutor());
	}

	/**
	 * Redraws every letter with its selection highlight and shows the rack's current word; it is
	 * called after each change to the rack.
	 */
	private void refreshLetterViews() {
		LetterRack rack = letterRack;
		for (int i = 0; i < letterButtons.length; i++) {
			char letter = rack.getLetter(i);
			letterButtons[i].setText(String.valueOf(letter));
			ButtonStyler.setHighlighted(letterButtons[i], rack.isSelected(i));
		}
		((TextView) findViewById(R.id.result)).setText(String.valueOf(rack.getWord()));
	}

	private void drawNewRack() {
		startRound(wordList.getRackGenerator().generate(9));
	}

	private class LetterClickListener implements OnClickListener {
		private final int position;

		LetterClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			onLetterTapped(position);
		}
	}

	/**
	 * Runs on the UI thread. If the dictionary is still missing, it blocks until the pending load
	 * ends and then reads the application's copy again.
	 */
	private void checkWord() {
		String word = letterRack.getWord();
		BirIslemApplication app = getBirIslemApplication();
		WordDictionary wordDictionary = app.getDictionary();
		if (wordDictionary == null) {
			try {
				pendingDictionaryLoad.get(); 
				wordDictionary = app.getDictionary(); 
			} catch (java.lang.InterruptedException | java.util.concurrent.ExecutionException ex) {
				throw new RuntimeException(ex);
			}
		}
		String found = findWord(word, wordDictionary);
		boolean wordIsValid = found != null;
		// When a variant matched, the dictionary's spelling replaces the typed word in the message
		// and in the score.
		if (wordIsValid)
			word = found;

		String message;
		Resources resources = getResources();
		if (wordIsValid)
			message = resources.getQuantityString(R.plurals.word_is_valid, word.length(), word,
					word.length());
		else
			message = resources.getString(R.string.word_is_not_valid, word);

		String resultMessage;
		// Only the first check in a round is scored. It moves the state to OK_CLICKED, so later
		// checks report validity alone; after time runs out they add the time-up text instead.
		switch (state) {
		case STARTED:
			int score = computeScore(word, wordIsValid);
			resultMessage = getResources().getString(R.string.your_score, score);
			state = GameState.OK_CLICKED;
			break;
		case OK_CLICKED:
			resultMessage = null;
			break;
		case TIME_UP:
			resultMessage = getResources().getString(R.string.time_up);
			break;
		default:
			throw new IllegalArgumentException(state.toString());
		}

		if (resultMessage != null)
			message = String.format("%s%n%s", message, resultMessage);

		DialogFragment df = MessageDialog.newInstance("", message);
		df.show(getSupportFragmentManager(), "dialog");

	}

	private void showWaitDialog(Runnable runnable) {
		WaitDialog d = WaitDialog.newInstance(runnable);
		d.show(getSupportFragmentManager(), "dialog");
		// Held weakly, so a dismissed and collected dialog yields null and onDictionaryLoaded
		// skips it.
		waitDialogRef = new WeakReference<>(d);
	}

	private void startDictionaryLoad() {
		// Cancelling first ensures that no earlier load can still deliver a dictionary once this
		// one is started.
		cancelDictionaryLoad();
		pendingDictionaryLoad = solverManager.submit(wordList,
				(wl, progress) -> loadDictionary(wl, progress),
				wd -> onDictionaryLoaded(wd));
	}

	private void startComputerSolve() {
		// Cleared before cancelling, so the solution button shows the please-wait text until this
		// rack's result arrives.
		solution = null;
		cancelSolve(); 

		// The letters are copied into a fresh array, so taps on the live rack during the solve
		// cannot change the solver's input.
		LetterRack snapshot = letterRack.copy();
		char[] letters = new char[9];
		for (int i = 0; i < 9; i++) {
			letters[i] = snapshot.getLetter(i);
		}

		Log.i("WordActivity", "Initiating calculateSolution for: " + java.util.Arrays.toString(letters));
		// The Exception is created only so that the calling stack trace is logged.
		Log.i("WordActivity", "Triggered by: ", new Exception()); 

		pendingSolve = solverManager.submit(letters,
				(l, progress) -> calculateSolution(l, progress),
				solutionStr -> onSolutionFound(solutionStr));
	}

	private void cancelDictionaryLoad() {
		if (pendingDictionaryLoad != null) {
			// cancel(true) interrupts the task if it is running; nulling the field turns a
			// repeated cancel into a no-op.
			pendingDictionaryLoad.cancel(true);
			pendingDictionaryLoad = null;
		}
	}

	private void cancelSolve() {
		if (pendingSolve != null) {
			pendingSolve.cancel(true);
			pendingSolve = null;
		}
	}

	private void undoIfPossible() {
		// The views are redrawn only when the rack reports that something was undone.
		if (letterRack.undo())
			refreshLetterViews();
	}

	private class RefreshClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			drawNewRack();
		}
	}

	/**
	 * The timer is stopped before the rack is swapped and started again afterwards, which disables
	 * the solution button. Then the state is reset to STARTED, so the new round is scored.
	 */
	public void startRound(LetterRack rack) {
		timer.stop();
		this.letterRack = rack;
		refreshLetterViews();
		startComputerSolve();
		timer.start();
		state = GameState.STARTED;
	}
}
