/*
 * Carries a list of scope strings and a token, writes them to a Parcel as fields 1 and 2, and
 * reports a Status that depends on whether a token is present.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Parcelable result holding a list of scopes and a token
 *
 */
public final class ScopeResult extends e2.a_2 implements b2.j_2 {
    public static final Parcelable.Creator<ScopeResult> CREATOR = new ScopeResultCreator();
    private final List<String> scopes;
    private final String token;

    public ScopeResult(final List<String> scopes, final String token) {
        this.scopes = scopes;
        this.token = token;
    }

    @Override
    public final Status g() {
        // g() looks only at the token; the scope list has no effect on the returned Status.
        if (this.token != null) {
            return Status.q;
        }
        return Status.u;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int start = e2.c_2.a(dest);
        e2.c_2.s(dest, 1, this.scopes, false);
        e2.c_2.q(dest, 2, this.token, false);
        e2.c_2.b(dest, start);
    }
}
