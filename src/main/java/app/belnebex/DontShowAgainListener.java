package app.belnebex;

import android.content.DialogInterface;

public class DontShowAgainListener implements DialogInterface.OnClickListener {

    private final RateStore store;

    public DontShowAgainListener(RateStore store) {
        this.store = store;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sets the flag that makes BelneBexPolicy return early from then on.
        store.disable();
        dialog.dismiss();
    }
}
