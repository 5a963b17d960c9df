/*
 * Client side of the sign-in service: signIn packs a PayloadResult and then a SignInCallbacks into
 * a Parcel and sends it as transaction code 12 to the binder given to the constructor.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy to the internal SignIn service
 *
 */
public final class SignInServiceProxy extends n2.a_2 {
    SignInServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(final PayloadResult payload, final SignInCallbacks callbacks) throws RemoteException {
        final Parcel parcel = this.K();
        n2.c_2.b(parcel, payload);
        n2.c_2.c(parcel, callbacks);
        this.p0(12, parcel);
    }
}
