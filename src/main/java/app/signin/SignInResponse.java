package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Sign-in response holding a status code and an optional resolution intent
 */
public final class SignInResponse extends e2.a_2 implements b2.j_2 {
    /**
     * Rebuilt from a parcel by SignInResponseCreator, which has to read the same field ids 1 to 3
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    /**
     * The version number for this response
     */
    final int version;
    private int statusCode;
    private Intent resolution;

    /**
     * Constructs a default response with version 2 and status code 0
     */
    public SignInResponse() {
        this(2, 0, null);
    }

    /**
     * Package-private; code outside this package gets only the default of version 2, status 0 and
     * no resolution.
     */
    SignInResponse(final int version, final int statusCode, final Intent resolution) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    /**
     * Return Status.q if the status code supplied was 0, otherwise Status.u
     */
    @Override
    public final Status g() {
        if (statusCode == 0) {
            return Status.q;
        }
        return Status.u;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int start = e2.c_2.a(dest);
        e2.c_2.k(dest, 1, version);
        e2.c_2.k(dest, 2, statusCode);
        e2.c_2.p(dest, 3, resolution, flags, false);
        e2.c_2.b(dest, start);
    }
}
