/*
 * Rebuilds an AccountResult from a Parcel by reading fields until the end position taken at the
 * start, with field 1 as the version, 2 as the account and 3 as the details.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.k0_2;

/**
 * Creator for AccountResult
 *
 */
public final class AccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = e2.b_2.y(parcel);
        int version = 0;
        a2.b_2 account = null;
        k0_2 details = null;
        // Fields may arrive in any order, and other field numbers go to the default branch. A
        // field that never appears keeps its initial 0 or null, so a parcel holding only field 1
        // yields a null account and null details.
        while (parcel.dataPosition() < end) {
            final int header = e2.b_2.r(parcel);
            switch (e2.b_2.l(header)) {
                case 1:
                    version = e2.b_2.t(parcel, header);
                    continue;
                case 2:
                    account = e2.b_2.e(parcel, header, a2.b_2.CREATOR);
                    continue;
                case 3:
                    details = e2.b_2.e(parcel, header, d2.k0_2.CREATOR);
                    continue;
                default:
                    e2.b_2.x(parcel, header);
            }
        }
        e2.b_2.k(parcel, end);
        return new AccountResult(version, account, details);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new AccountResult[size];
    }
}
