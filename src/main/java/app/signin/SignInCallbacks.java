package app.signin;

import android.os.IInterface;

/**
 * Callbacks of the sign-in service
 *
 */
public interface SignInCallbacks extends IInterface {
    /**
     * Called from the stub's handler for transaction code 8 only.
     */
    void onResult(AccountResult accountResult);
}
