/*
 * Receives incoming sign-in callback transactions and dispatches them by transaction code.
 * Subclasses supply onResult, which is reached only for code 8, with an AccountResult read from
 * the data Parcel. The constructor passes the callback interface descriptor to the superclass.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Abstract SignInCallbacks implementation, which dispatches based on the invoked method
 *
 */
public abstract class SignInCallbacksStub extends n2.b_2 implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean R2(final int code, final Parcel data, final Parcel reply, final int flags) {
        // Each handled code reads its arguments from data and then writes a no-exception reply and
        // returns true; a code without a case returns false and leaves reply untouched.
        switch (code) {
            case 3:
                final a2.b_2 account = n2.c_2.a(data, a2.b_2.CREATOR);
                final SignInResponse response = n2.c_2.a(data, SignInResponse.CREATOR);
                break;
            case 4: {
                final Status status = n2.c_2.a(data, Status.CREATOR);
                break;
            }
            case 7: {
                final Status status = n2.c_2.a(data, Status.CREATOR);
                final GoogleSignInAccount googleSignInAccount = n2.c_2.a(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                // DefaultSignInCallbacks ignores this result, so whatever happens next depends on
                // the subclass.
                this.onResult(n2.c_2.a(data, AccountResult.CREATOR));
                break;
            }
            case 9: {
                final ScopeResult scopeResult = n2.c_2.a(data, ScopeResult.CREATOR);
                break;
            }
            case 6: {
                final Status status = n2.c_2.a(data, Status.CREATOR);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
