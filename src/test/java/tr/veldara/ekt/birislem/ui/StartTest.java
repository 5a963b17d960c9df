/*
 * Checks that the application Robolectric built from the manifest has its ad service, button
 * decorator, puzzle generator and executor, then that the main menu's numbers and words buttons
 * carry their string labels and a settings view exists. The rendered screen is written as a PNG.
 */
package tr.veldara.ekt.birislem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tr.veldara.ekt.birislem.R;

/**
 * Starts the app from its manifest, as a launcher does, and saves a picture of the main screen
 * to target/main-screen.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void appStartsOnTheMainMenu() throws Exception {
		// No executor is injected here, unlike the other tests, so getExecutor must give one the
		// application set up itself.
		BirIslemApplication app = (BirIslemApplication) RuntimeEnvironment.getApplication();
		assertNotNull(app.getAdService());
		assertNotNull(app.getButtonDecorator());
		assertNotNull(app.getPuzzleGenerator());
		assertNotNull(app.getExecutor());

		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(activity.getString(R.string.numbers), ((Button) activity.findViewById(R.id.numbers)).getText());
		assertEquals(activity.getString(R.string.words), ((Button) activity.findViewById(R.id.words)).getText());
		assertNotNull(activity.findViewById(R.id.settings));

		View screen = activity.getWindow().getDecorView();
		// The decor view has its laid-out size after setupActivity; a width or height of 0 would
		// make createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The class's NATIVE graphics mode is what makes this draw real pixels into the bitmap.
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory; if target does not exist,
		// FileOutputStream throws FileNotFoundException.
		File file = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
	}
}
