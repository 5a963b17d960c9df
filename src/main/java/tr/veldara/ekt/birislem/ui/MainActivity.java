/*
 * Home screen that keeps the screen on, shows the main layout and styles the settings button. Its
 * two buttons open NumbersActivity or WordActivity. It also runs the rate prompt policy and
 * attaches an ad controller, which it destroys in onDestroy.
 */
package tr.veldara.ekt.birislem.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdController;
import app.belnebex.DialogFactoryImpl;
import app.belnebex.PreferencesRateStore;
import app.belnebex.BelneBexPolicy;
import app.belnebex.RateStore;

import tr.veldara.ekt.birislem.R;

public class MainActivity extends FragmentActivity {
	private AdController adHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);
		final BirIslemApplication application = (BirIslemApplication) getApplication();

		ImageButton imageButton = findViewById(R.id.settings);
		// @formatter:off
		application.getButtonDecorator().decorate(this, imageButton,
				new float[] { 0.96862745f, 0.39607844f, 0.33333334f },
				new float[] { 4.6181817f, 0.9137255f,0.9843137f });
		// @formatter:on
		findViewById(R.id.numbers).setOnClickListener(v -> openNumbers(v));

		findViewById(R.id.words).setOnClickListener(v -> openWords(v));

		// The rate state lives in the private "apprater" preferences file. Because this runs in
		// onCreate, each creation of this activity, including recreation after a configuration
		// change, counts as one launch for BelneBexPolicy.
		SharedPreferences prefs = this.getSharedPreferences("apprater", MODE_PRIVATE);
		RateStore rateStore = new PreferencesRateStore(prefs);
		BelneBexPolicy belneBexPolicy = new BelneBexPolicy(new DialogFactoryImpl(), rateStore);
		belneBexPolicy.show(this);
		this.adHolder = application.getAdService().createAdController(this, R.id.admobHolder, getResources().getString(R.string.adId));
	}

	@Override
	protected void onDestroy() {
		// The ad controller is released before super.onDestroy(), ahead of the activity's own
		// teardown.
		adHolder.destroy();
		super.onDestroy();
	}

	private void openNumbers(View view) {
		Intent intent = new Intent(this, NumbersActivity.class);
		this.startActivity(intent);
	}

	private void openWords(View view) {
		Intent intent = new Intent(this, WordActivity.class);
		startActivity(intent);
	}

}
