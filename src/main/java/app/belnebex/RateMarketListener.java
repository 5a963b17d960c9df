/*
 * Click handler that turns the prompt off for good, opens the app's store page with an ACTION_VIEW
 * intent on a market: URI, and then closes the dialog.
 */
package app.belnebex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateMarketListener implements DialogInterface.OnClickListener {

    private RateStore store;
    private final Activity activity;

    public RateMarketListener(RateStore store, Activity activity) {
        this.store = store;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Disabling comes first, so the flag is already stored even if starting the market
        // activity throws.
        store.disable();
        String url = "market://details?id=com.example.birislem";
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        goToMarket.addFlags(flags);
        activity.startActivity(goToMarket);
        dialog.dismiss();
    }
}
