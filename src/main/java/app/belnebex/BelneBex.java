package app.belnebex;

import androidx.fragment.app.FragmentActivity;

/**
 * Calling show may leave the screen unchanged when the conditions are not met.
 */
public interface BelneBex {

    /**
     * Mostrara el prompt, si corresponde.
     */
    void show(FragmentActivity activity);

}
