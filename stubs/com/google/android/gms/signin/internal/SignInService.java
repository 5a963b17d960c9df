package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import a2.b_2;
import d2.i0_2;
import d2.k0_2;
import e2.c_2;

/**
 * Stand-in for the Play services sign-in service, in this process: transaction 12 takes the
 * request (version 1, payload 2) and the callbacks binder, and answers on that binder with
 * transaction 8, an account result for the requested account (version, account, details 0).
 */
public final class SignInService extends n2.b_2 {
    static final String ACCOUNT_TYPE = "com.google";

    public SignInService() {
        super("com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    protected boolean R2(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 12)
            return false;
        int version = 0;
        i0_2 payload = null;
        if (data.readInt() != 0) {
            int end = e2.b_2.y(data);
            while (data.dataPosition() < end) {
                int header = e2.b_2.r(data);
                switch (e2.b_2.l(header)) {
                    case 1:
                        version = e2.b_2.t(data, header);
                        break;
                    case 2:
                        payload = e2.b_2.e(data, header, i0_2.CREATOR);
                        break;
                    default:
                        e2.b_2.x(data, header);
                }
            }
            e2.b_2.k(data, end);
        }
        IBinder callbacks = data.readStrongBinder();
        new Callbacks(callbacks).onResult(version, payload == null ? null : new b_2(payload.accountName, ACCOUNT_TYPE));
        reply.writeNoException();
        return true;
    }

    private static final class Callbacks extends n2.a_2 {
        Callbacks(IBinder binder) {
            super(binder, "com.google.android.gms.signin.internal.ISignInCallbacks");
        }

        void onResult(int version, b_2 account) throws RemoteException {
            Parcel data = K();
            data.writeInt(1);
            int start = c_2.a(data);
            c_2.k(data, 1, version);
            c_2.p(data, 2, account, 0, false);
            // Details always carry status code 0, for any request and any account, since nothing
            // here signs in; the Play services sign-in service answers only after doing its own
            // sign-in work.
            c_2.p(data, 3, new k0_2(0), 0, false);
            c_2.b(data, start);
            p0(8, data);
        }
    }
}
