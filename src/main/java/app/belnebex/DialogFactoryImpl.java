/*
 * Builds a RateDialog from the store and the activity, then shows it through the activity's
 * support fragment manager under the tag "dialog".
 */
package app.belnebex;

import androidx.fragment.app.FragmentActivity;

import app.dialog.RateDialog;

public class DialogFactoryImpl implements DialogFactory {

    @Override
    public RateDialog createDialog (FragmentActivity activity, RateStore store) {

        RateDialog dialog = RateDialog.newInstance(store,activity);
        dialog.show(activity.getSupportFragmentManager(), "dialog");

        return dialog;

    }

}
