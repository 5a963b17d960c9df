/*
 * Keeps the rate prompt's state in the given SharedPreferences under three keys: a disable flag, a
 * launch counter and the first launch time. Each write goes through an editor and apply(), so a
 * later read from the same prefs sees the new value at once, while the write to disk happens
 * afterwards.
 */
package app.belnebex;

import android.content.SharedPreferences;

public class PreferencesRateStore implements RateStore {

    private SharedPreferences prefs;

    public PreferencesRateStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean isDisabled() {
        return prefs.getBoolean("dontshowagain", false);
    }

    @Override
    public void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("launch_count", 0);
        editor.putLong("date_firstlaunch", System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public long getFirstLaunchTime() {

        long firstLaunch = prefs.getLong("date_firstlaunch", 0);

        // A stored 0 counts as unset, so the first call records the current time and returns it,
        // and later calls return that same value until reset() overwrites it.
        if (firstLaunch == 0) {
            SharedPreferences.Editor editor = prefs.edit();
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
            editor.apply();
        }

        return firstLaunch;

    }

    @Override
    public long incrementLaunchCount() {

        SharedPreferences.Editor editor = prefs.edit();
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        editor.apply();
        return launch_count;

    }

    @Override
    public void disable() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("dontshowagain", true);
        editor.apply();
    }
}
