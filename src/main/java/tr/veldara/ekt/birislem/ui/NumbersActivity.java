/*
 * Runs one screen of a numbers game in which the player combines six numbers with four operators
 * to get near a target before a 90-second countdown ends. Clicking a number, then an operator,
 * then a second number drives a three-state machine. A valid result replaces the first number in a
 * new puzzle pushed onto the front of history, which undo pops. Pressing OK scores the closest
 * usable number, while a background job solves the puzzle, is cancelled in onStop and resubmitted
 * in onStart, and its answer updates any open solution dialog.
 */
package tr.veldara.ekt.birislem.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import app.ads.AdController;
import app.game.Puzzle;
import app.game.SolveProgress;
import app.puzzle.ExpressionSolver;
import app.puzzle.Operation;
import app.puzzle.PuzzleGenerator;
import app.puzzle.Solution;
import app.support.ButtonStyler;
import app.support.CountdownTimer;
import app.support.MessageDialog;
import app.support.SolverManager;

import tr.veldara.ekt.birislem.R;

public class NumbersActivity extends FragmentActivity {
	// Most recent state first; older entries are kept for undo.
	private final List<Puzzle> history = new ArrayList<>();
	/**
	 * Null until the background job delivers an answer; startSolver submits only while it is null,
	 * and newGame resets it.
	 */
	private String computerSolution;
	private AdController adController;
	/**
	 * Held weakly so a dismissed dialog is not kept alive; onSolutionReady uses it to replace the
	 * please-wait text with the answer.
	 */
	private WeakReference<MessageDialog> dialogRef = null;
	private CountdownTimer timer;
	private Button[] numberButtons;
	private Button[] operatorButtons;
	private Button computerSolutionButton;
	private GameState state;
	/**
	 * Index of the chosen first number, meaningful only in FIRST_NUMBER_CLICKED and
	 * OPERATOR_CLICKED.
	 */
	private int selectedIndex;
	private Operation selectedOperator;
	/**
	 * Set once OK is pressed, so a later press repeats the match message without a score line.
	 */
	private boolean roundOver;
	private SolverManager solver;
	private Future<?> pendingSolve;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before newGame, which submits work to this manager.
		initSolver();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Also sets the content view, so it must come before the timer, which looks up its time
		// view.
		initViews();
		initAds();
		timer = new CountdownTimer(this, 90, findViewById(R.id.time));
		timer.setOnStart(() -> enableComputerSolution());
		timer.setOnFinish(() -> disableComputerSolution());
		// The timer has to exist by now because newGame stops and restarts it.
		newGame();
	}

	private void initViews() {
		bindNumberButtons();
		bindOperatorButtons();
		bindButtonListeners();
	}

	private void bindButtonListeners() {
		findViewById(R.id.undo).setOnClickListener(new UndoClickListener());
		findViewById(R.id.ok).setOnClickListener(new OkClickListener());
		computerSolutionButton = findViewById(R.id.computerSolution);
		computerSolutionButton.setOnClickListener(new ComputerSolutionClickListener());
		findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener());
	}

	private void bindNumberButtons() {
		// Every later findViewById depends on this layout, which is why initViews calls this
		// binder first.
		setContentView(R.layout.numbers);
		numberButtons = new Button[6];
		numberButtons[0] = findViewById(R.id.n1);
		numberButtons[1] = findViewById(R.id.n2);
		numberButtons[2] = findViewById(R.id.n3);
		numberButtons[3] = findViewById(R.id.n4);
		numberButtons[4] = findViewById(R.id.n5);
		numberButtons[5] = findViewById(R.id.n6);
		for (int i = 0; i < numberButtons.length; i++) {
			numberButtons[i].setOnClickListener(new NumberClickListener(i));
		}
	}

	private void bindOperatorButtons() {
		operatorButtons = new Button[4];
		bindOperatorButton(R.id.plus, Operation.ADD);
		bindOperatorButton(R.id.minus, Operation.SUBTRACT);
		bindOperatorButton(R.id.multiply, Operation.MULTIPLY);
		bindOperatorButton(R.id.divide, Operation.DIVIDE);
	}

	private void bindOperatorButton(int id, Operation op) {
		int code = op.getCode();
		// Buttons are stored by operator code, so codes must lie within 0 to 3; undo and the
		// listeners find buttons the same way.
		operatorButtons[code] = findViewById(id);
		operatorButtons[code].setOnClickListener(new OperatorClickListener(op));
	}

	private void checkSolution() {
		Puzzle puzzle = history.get(0);
		// Tracks the smallest gap between the target and any usable number; for example, target
		// 500 with 480 and 515 usable gives 15.
		int distance = Integer.MAX_VALUE;
		for (int i = 0; i < 6; i++) {
			if (puzzle.isUsable(i)) {
				int diff = Math.abs(puzzle.getNumber(i) - puzzle.getTarget());
				if (diff < distance) {
					distance = diff;
				}
			}
		}
		int score = computeScore(distance);
		String matchMessage = (distance == 0 ? getResources().getString(R.string.exact_match)
				: getResources().getString(R.string.you_are_close, distance));
		// An expired timer adds the time-up line, and after an earlier OK press no second line is
		// added.
		String timerMessage = timer.isExpired() ? getResources().getString(R.string.time_up)
				: (roundOver ? null : getResources().getString(R.string.your_score, score));
		String message = (timerMessage != null ? String.format("%s%n%s", matchMessage, timerMessage) : matchMessage);
		// Stopped only after computeScore has read the remaining time.
		timer.stop();
		MessageDialog.newInstance("", message).show(getSupportFragmentManager(), "dialog");
		roundOver = true;
	}

	private void initAds() {
		adController = ((BirIslemApplication) getApplication()).getAdService().createAdController(this, R.id.admobHolder,
				getResources().getString(R.string.adId));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		startSolver();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		// Cancels before the superclass call so no job keeps running while stopped; onStart
		// resubmits if no answer was stored.
		cancelSolver();
		super.onStop();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// Null if createAdController returned nothing.
		if (adController != null) {
			adController.destroy();
		}
		super.onDestroy();
	}

	private void showComputerSolution() {
		// Before the job finishes, the dialog shows a please-wait text that onSolutionReady may
		// later replace.
		String message = (computerSolution == null ? getResources().getString(R.string.please_wait) : computerSolution);
		MessageDialog dialog = MessageDialog.newInstance("", message);
		dialogRef = new WeakReference<>(dialog);
		dialog.show(getSupportFragmentManager(), "dialog");
	}

	private void newGame() {
		computerSolution = null;
		// Discards the old round's undo steps, so the fresh puzzle becomes the only entry.
		history.clear();
		timer.stop();
		BirIslemApplication app = (BirIslemApplication) getApplication();
		PuzzleGenerator gen = app.getPuzzleGenerator();
		history.add(gen.generate());
		renderState();
		state = GameState.STARTED;
		// computerSolution was just reset, so this always cancels any running job and submits the
		// new puzzle.
		startSolver();
		timer.start();
		roundOver = false;
	}

	private void enableComputerSolution() {
		ButtonStyler.setHighlighted(computerSolutionButton, true);
	}

	private void disableComputerSolution() {
		ButtonStyler.setHighlighted(computerSolutionButton, false);
	}

	private void undoMove() {
		// With a first number selected, undo deselects it and then falls through to revert one
		// history step as well. Because applyOperation leaves the result selected, one press
		// undoes that whole operation. With an operator selected, only the operator is dropped.
		if (state == GameState.FIRST_NUMBER_CLICKED) {
			ButtonStyler.setEnabled(numberButtons[selectedIndex], true);
			state = GameState.STARTED;
		}
		if (state == GameState.STARTED) {
			// The first entry, the generated puzzle, is never removed.
			if (history.size() > 1) {
				history.remove(0);
				renderState();
			}
		} else {
			if (state == GameState.OPERATOR_CLICKED) {
				ButtonStyler.setEnabled(operatorButtons[selectedOperator.getCode()], true);
				state = GameState.FIRST_NUMBER_CLICKED;
			}
		}
	}

	private void selectFirstNumber(int ind) {
		selectedIndex = ind;
		state = GameState.FIRST_NUMBER_CLICKED;
		Button btn = numberButtons[ind];
		ButtonStyler.setEnabled(btn, false);
		btn.setBackgroundResource(R.drawable.select);
	}

	private void applyOperation(int firstInd, Operation op, int secondInd) {
		// A null result means the operator refused these operands; history then stays unchanged
		// and the selection resets to STARTED.
		Integer newValue = op.apply(history.get(0).getNumber(firstInd), history.get(0).getNumber(secondInd));
		if (newValue != null) {
			numberButtons[firstInd].setText(String.valueOf(newValue));
			ButtonStyler.setEnabled(numberButtons[firstInd], true);
			ButtonStyler.setEnabled(operatorButtons[op.getCode()], true);
			ButtonStyler.setEnabled(numberButtons[secondInd], false);
			// The changed copy goes to the front, leaving the previous state in place for undo.
			// For example, 25 at index 0 times 4 at index 3 leaves 100 at index 0 and marks index
			// 3 used.
			Puzzle puzzle = history.get(0).copy();
			puzzle.setNumber(firstInd, newValue);
			puzzle.markUsed(secondInd);
			history.add(0, puzzle);
			// Keeps the result selected so the player can chain another operator onto it.
			selectFirstNumber(firstInd);
		} else {
			ButtonStyler.setEnabled(numberButtons[firstInd], true);
			ButtonStyler.setEnabled(operatorButtons[op.getCode()], true);
			ButtonStyler.setEnabled(numberButtons[secondInd], true);
			state = GameState.STARTED;
		}
	}

	private void renderState() {
		Puzzle puzzle = history.get(0);
		for (int i = 0, len = numberButtons.length; i < len; i++) {
			int value = puzzle.getNumber(i);
			numberButtons[i].setText(String.valueOf(value));
			// Numbers consumed by earlier operations stay visible but disabled.
			ButtonStyler.setEnabled(numberButtons[i], puzzle.isUsable(i));
		}
		((TextView) findViewById(R.id.target)).setText(String.valueOf(puzzle.getTarget()));
	}

	// An exact match earns a bonus scaled by the remaining time; otherwise the score drops with the distance.
	private int computeScore(int distance) {
		int remainingTime = timer.getRemainingSeconds();
		// Once no time is left the score is 0, whatever the distance.
		if (remainingTime <= 0) {
			return 0;
		}
		// For an exact match, 45 seconds left gives 45*10/90 + 10 = 15 and a full 90 seconds gives
		// 20. Otherwise the score is 11 minus twice the distance, floored at 0, so distance 3
		// gives 5 and distance 6 gives 0.
		return (distance == 0 ? remainingTime * 10 / 90 + 10 : Math.max(10 - distance * 2 + 1, 0));
	}

	private String computeSolution(Puzzle puzzle, SolveProgress progress) {
		int target = puzzle.getTarget();
		List<Integer> numbers = new ArrayList<>();
		// All six values are passed, whether used or not.
		for (int i = 0; i < 6; i++) {
			numbers.add(puzzle.getNumber(i));
		}
		ExpressionSolver solver = new ExpressionSolver();
		return solver.solve(numbers, target, new Solution(), progress).getExpression();
	}

	private void initSolver() {
		BirIslemApplication app = (BirIslemApplication) getApplication();
		solver = new SolverManager(app.getExecutor());
	}

	private void startSolver() {
		if (computerSolution == null) {
			// Cancelling before resubmitting keeps at most one job per activity, so onStart
			// restarts the job that onCreate submitted if it has not yet answered.
			cancelSolver();
			Puzzle puzzle = history.get(0);
			pendingSolve = solver.submit(puzzle, (p, progress) -> computeSolution(p, progress),
					(result) -> onSolutionReady(result));
		}
	}

	private void cancelSolver() {
		if (pendingSolve != null) {
			// Passing true interrupts a job already running; nulling the field makes repeated
			// calls do nothing.
			pendingSolve.cancel(true);
			pendingSolve = null;
		}
	}

	private void onSolutionReady(String result) {
		// Storing the answer makes later requests show it at once and stops startSolver from
		// resubmitting.
		computerSolution = result;
		if (dialogRef != null) {
			MessageDialog dialog = dialogRef.get();
			if (dialog != null) {
				// Only a dialog still on screen gets the new text; a closed or collected one is
				// skipped.
				AlertDialog alert = (AlertDialog) dialog.getDialog();
				if (alert != null && alert.isShowing()) {
					alert.setMessage(result);
				}
			}
		}
	}

	/**
	 * STARTED moves to FIRST_NUMBER_CLICKED on a number and to OPERATOR_CLICKED on an operator. A
	 * second number then returns to FIRST_NUMBER_CLICKED with the result selected, or to STARTED
	 * if the operation fails.
	 */
	private enum GameState {
		STARTED, FIRST_NUMBER_CLICKED, OPERATOR_CLICKED
	}

	private class NumberClickListener implements View.OnClickListener {
		private final int index;

		NumberClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View view) {
			// Clicking another number while one is selected moves the selection instead of
			// combining the two.
			if (state == GameState.FIRST_NUMBER_CLICKED) {
				ButtonStyler.setEnabled(numberButtons[selectedIndex], true);
				state = GameState.STARTED;
			}
			if (state == GameState.STARTED) {
				selectFirstNumber(index);
			} else if (state == GameState.OPERATOR_CLICKED) {
				applyOperation(selectedIndex, selectedOperator, index);
			}
		}
	}

	private class OperatorClickListener implements View.OnClickListener {
		private final Operation operation;

		OperatorClickListener(Operation op) {
			operation = op;
		}

		@Override
		public void onClick(View view) {
			// A new operator replaces the selected one, and with no first number selected the
			// click is ignored.
			if (state == GameState.OPERATOR_CLICKED) {
				ButtonStyler.setEnabled(operatorButtons[selectedOperator.getCode()], true);
				state = GameState.FIRST_NUMBER_CLICKED;
			}
			if (state == GameState.FIRST_NUMBER_CLICKED) {
				operatorButtons[operation.getCode()].setBackgroundResource(R.drawable.select);
				selectedOperator = operation;
				state = GameState.OPERATOR_CLICKED;
			}
		}
	}

	private class UndoClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			undoMove();
		}
	}

	private class OkClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			checkSolution();
		}
	}

	private class ComputerSolutionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showComputerSolution();
		}
	}

	private class RefreshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			newGame();
		}
	}
}
