/*
 * Creates the app-wide services once in onCreate: an ad service, a button decorator, a puzzle
 * generator with its own Random, and a cached thread pool. Activities reach them through getters
 * after casting getApplication(). Because Application.onCreate runs before any activity is
 * created, these four getters return built objects to activities.
 */
package tr.veldara.ekt.birislem.ui;

import android.app.Application;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AdService;
import app.ads.DefaultAdService;
import app.privacy.ButtonDecorator;
import app.privacy.PrivacyButtonDecorator;
import app.puzzle.PuzzleGenerator;
import app.puzzle.RandomPuzzleGenerator;
import app.words.WordDictionary;

public class BirIslemApplication extends Application {
	private AdService adService;
	private ButtonDecorator buttonDecorator;
	private PuzzleGenerator puzzleGenerator;
	private ExecutorService executor;
	/**
	 * Not created in onCreate; stays null until setDictionary is called.
	 */
	private WordDictionary dictionary;
	public AdService getAdService() {
		return adService;
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	public PuzzleGenerator getPuzzleGenerator() {
		return puzzleGenerator;
	}

	public ButtonDecorator getButtonDecorator() {
		return buttonDecorator;
	}

	public WordDictionary getDictionary() {
		return dictionary;
	}

	public void setExecutor(ExecutorService executor) {
		this.executor = executor;
	}

	public void setDictionary(WordDictionary dictionary) {
		this.dictionary = dictionary;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		adService = new DefaultAdService();
		buttonDecorator = new PrivacyButtonDecorator();
		// The ad service is initialized here with the Application context, before any activity
		// asks it for an ad controller.
		adService.initialize(this);
		puzzleGenerator = new RandomPuzzleGenerator(new Random());
		setExecutor(Executors.newCachedThreadPool());
	}
}
