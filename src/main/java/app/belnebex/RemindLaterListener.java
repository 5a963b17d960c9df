/*
 * Restarts the prompt countdown: reset() zeroes the launch count and restamps the first launch
 * time, so BelneBexPolicy waits another 7 launches and 3 days.
 */
package app.belnebex;

import android.content.DialogInterface;

public class RemindLaterListener implements DialogInterface.OnClickListener {

    private final RateStore store;

    public RemindLaterListener(RateStore store) {
        this.store = store;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        store.reset();
        dialog.dismiss();

    }
}
