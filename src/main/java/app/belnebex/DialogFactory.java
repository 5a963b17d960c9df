package app.belnebex;

import androidx.fragment.app.FragmentActivity;

import app.dialog.RateDialog;

/**
 * Crea y muestra el diálogo del prompt.
 * <p>
 * Implementada por DialogFactoryImpl
 */

public interface DialogFactory {

        /**
         * BelneBexPolicy ignores the returned dialog and relies only on the call.
         */
        RateDialog createDialog (FragmentActivity activity, RateStore store);

}
