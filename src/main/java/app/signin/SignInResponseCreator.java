/*
 * Rebuilds a SignInResponse from a parcel. It reads headers up to the end position from e2.b_2.y,
 * maps field 1 to the version, field 2 to the status code and field 3 to the resolution Intent,
 * and passes other fields to e2.b_2.x. It closes with e2.b_2.k before constructing the response.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for SignInResponse
 *
 */
public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = e2.b_2.y(parcel);
        // A field missing from the parcel leaves version 0, status code 0 and no resolution.
        int version = 0;
        int statusCode = 0;
        Intent resolution = null;
        while (parcel.dataPosition() < end) {
            final int header = e2.b_2.r(parcel);
            // Fields 1 and 2 are read by the same int call, so only the field number decides
            // whether a value becomes the version or the status code.
            switch (e2.b_2.l(header)) {
                case 1:
                    version = e2.b_2.t(parcel, header);
                    continue;
                case 2:
                    statusCode = e2.b_2.t(parcel, header);
                    continue;
                case 3:
                    // The Intent creator is passed so the resolution is rebuilt as an Intent.
                    resolution = e2.b_2.e(parcel, header, Intent.CREATOR);
                    continue;
                default:
                    e2.b_2.x(parcel, header);
            }
        }
        e2.b_2.k(parcel, end);
        return new SignInResponse(version, statusCode, resolution);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new SignInResponse[size];
    }
}
