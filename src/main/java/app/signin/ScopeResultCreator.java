/*
 * Rebuilds a ScopeResult from a parcel. It reads field headers until the end position from
 * e2.b_2.y, takes field 1 as the scopes and field 2 as the token, and passes any other field to
 * e2.b_2.x. It then calls e2.b_2.k with the end position before building the result.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Creator for ScopeResult
 *
 */
public final class ScopeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = e2.b_2.y(parcel);
        // A field missing from the parcel leaves the scopes and the token null.
        List<String> scopes = null;
        String token = null;
        // Fields are matched by number, not by position, so their order in the parcel does not
        // matter, and a repeated field keeps its last value.
        while (parcel.dataPosition() < end) {
            final int header = e2.b_2.r(parcel);
            switch (e2.b_2.l(header)) {
                case 1:
                    scopes = e2.b_2.s(parcel, header);
                    continue;
                case 2:
                    token = e2.b_2.q(parcel, header);
                    continue;
                default:
                    e2.b_2.x(parcel, header);
            }
        }
        e2.b_2.k(parcel, end);
        return new ScopeResult(scopes, token);
    }

    /**
     * Gives a typed ScopeResult array of the requested size, with every element null.
     */
    @Override
    public final Object[] newArray(final int size) {
        return new ScopeResult[size];
    }
}
