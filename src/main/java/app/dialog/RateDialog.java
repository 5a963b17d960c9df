/*
 * Builds the rating prompt as an AlertDialog on the activity given to newInstance. Each of its
 * three buttons gets a listener that works on the same RateStore. The store and activity are plain
 * fields, not fragment arguments, so newInstance is how a usable dialog is made.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.belnebex.DontShowAgainListener;
import app.belnebex.RateMarketListener;
import app.belnebex.RateStore;
import app.belnebex.RemindLaterListener;

import tr.veldara.ekt.birislem.R;

/**
 * Asks for a rating: rate now (market link, prompt off), remind later (count reset) or never
 * (prompt off).
 */
public class RateDialog extends DialogFragment {

    private RateStore store;
    private FragmentActivity activity;

    /**
     * Both fields must be set before onCreateDialog runs, because it builds the title context and
     * all three listeners from them.
     */
    public static RateDialog newInstance(RateStore store, FragmentActivity activity) {
        RateDialog dialog = new RateDialog();
        dialog.store = store;
        dialog.activity = activity;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new RateMarketListener(store, activity))
                .setNeutralButton(R.string.rate_later, new RemindLaterListener(store))
                .setNegativeButton(R.string.rate_never, new DontShowAgainListener(store))
                .create();
    }
}
