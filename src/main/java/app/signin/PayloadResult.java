/*
 * Wraps a version and a payload that SignInServiceProxy.signIn puts into its outgoing Parcel;
 * writeToParcel emits them as fields 1 and 2, the numbers PayloadCreator reads back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.i0_2;

/**
 * Parcel container for the payload sent to the sign-in service
 *
 */
public final class PayloadResult extends e2.a_2 {
    public static final Parcelable.Creator<PayloadResult> CREATOR = new PayloadCreator();
    final int version;
    final i0_2 payload;

    PayloadResult(final int version, final i0_2 payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int start = e2.c_2.a(dest);
        e2.c_2.k(dest, 1, this.version);
        e2.c_2.p(dest, 2, this.payload, flags, false);
        e2.c_2.b(dest, start);
    }
}
