package app.signin;

/**
 * SignInCallbacks that ignore the account result
 *
 */
public class DefaultSignInCallbacks extends SignInCallbacksStub {
    /**
     * Empty body: the account result arrives and is dropped.
     */
    @Override
    public void onResult(AccountResult accountResult) {
    }
}
