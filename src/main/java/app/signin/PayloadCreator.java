/*
 * Rebuilds a PayloadResult from a Parcel, reading field 1 as the version and field 2 as the
 * payload until the end position taken at the start; these numbers match
 * PayloadResult.writeToParcel.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.i0_2;

/**
 * Creator for PayloadResult
 *
 */
public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = e2.b_2.y(parcel);
        int version = 0;
        i0_2 payload = null;
        // Other field numbers go to the default branch, and a field that is missing leaves the
        // version at 0 or the payload null.
        while (parcel.dataPosition() < end) {
            final int header = e2.b_2.r(parcel);
            switch (e2.b_2.l(header)) {
                case 1:
                    version = e2.b_2.t(parcel, header);
                    continue;
                case 2:
                    payload = e2.b_2.e(parcel, header, d2.i0_2.CREATOR);
                    continue;
                default:
                    e2.b_2.x(parcel, header);
            }
        }
        e2.b_2.k(parcel, end);
        return new PayloadResult(version, payload);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new PayloadResult[size];
    }
}
