package app.belnebex;

import androidx.fragment.app.FragmentActivity;

/**
 * Cuenta las veces que se abre la app y muestra el prompt a través de DialogFactory
 * a partir de la 7ª apertura y 3 días después del primer lanzamiento.
 * Si el usuario dijo "No mostrar más" ya no se verá.
 */

public class BelneBexPolicy implements BelneBex {

    private DialogFactory dialogFactory;
    private RateStore store;

    public BelneBexPolicy (DialogFactory dialogFactory, RateStore store) {
        this.dialogFactory = dialogFactory;
        this.store = store;
    }

    @Override
    public void show (FragmentActivity activity) {
        if (store.isDisabled()) return;
        // Counts every call that passes the opt-out check, whether or not the dialog appears.
        long launch_count = store.incrementLaunchCount();
        // With PreferencesRateStore the first call records the current time, starting the
        // three-day wait.
        long firstLaunch = store.getFirstLaunchTime();
        // 259200000 ms = 3 días
        if ((launch_count >= 7L) &&
            (System.currentTimeMillis() >= firstLaunch + 259200000L)) {
            dialogFactory.createDialog(activity,store);
        }
    }

}
