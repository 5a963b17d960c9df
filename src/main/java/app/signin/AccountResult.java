/*
 * Holds a version, an account and a details object, and writes them to a Parcel as numbered fields
 * 1 to 3, which AccountResultCreator reads back by the same numbers. SignInCallbacksStub builds
 * instances through CREATOR when it receives transaction code 8.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import d2.k0_2;

/**
 * Parcel container for the account result returned by the sign-in service
 *
 */
public final class AccountResult extends e2.a_2 {
    public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();
    final int version;
    private final a2.b_2 account;
    private final k0_2 details;

    AccountResult(final int version, final a2.b_2 account, final k0_2 details) {
        this.version = version;
        this.account = account;
        this.details = details;
    }

    public final a2.b_2 getAccount() {
        return this.account;
    }

    public final k0_2 getDetails() {
        return this.details;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int start = e2.c_2.a(dest);
        // These field numbers must stay in step with the case labels in AccountResultCreator.
        e2.c_2.k(dest, 1, this.version);
        e2.c_2.p(dest, 2, this.account, flags, false);
        e2.c_2.p(dest, 3, this.details, flags, false);
        e2.c_2.b(dest, start);
    }
}
