/*
 * Tests the sign-in parcelables and the service proxy. signIn must reach the callbacks with the
 * account result. Each parcelable must read back to the same bytes it was written as. A hand-built
 * parcel checks how extra and missing fields are read.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.SignInService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import d2.i0_2;
import d2.k0_2;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * marshall takes the parcel's bytes out, so the parcel can be recycled straight away.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Writes the value, reads it back with its creator, and checks that it writes the same again. */
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        byte[] written = bytes(value);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(written, 0, written.length);
        // Reading must start at position 0, whatever position unmarshall left.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        // Writing the read-back value again and comparing bytes catches any field the creator
        // drops or reads into the wrong place.
        assertArrayEquals(written, bytes(back));
        return back;
    }

    @Test
    public void signInReachesTheCallbacksWithTheAccount() throws Exception {
        // A one-element array lets the anonymous callback store the result where the test can read
        // it.
        AccountResult[] received = new AccountResult[1];
        SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onResult(AccountResult accountResult) {
                received[0] = accountResult;
            }
        };
        // The assertions follow with no waiting, so signIn must call onResult before it returns.
        new SignInServiceProxy(new SignInService()).signIn(new PayloadResult(3, new i0_2("ada@example.com")), callbacks);
        assertEquals(3, received[0].version);
        assertEquals("ada@example.com", received[0].getAccount().name);
        assertEquals(0, received[0].getDetails().statusCode);
    }

    @Test
    public void parcelablesComeBackAsWritten() {
        AccountResult account = roundTrip(new AccountResult(1, new a2.b_2("ada", "com.google"), new k0_2(4)),
                AccountResult.CREATOR);
        assertEquals("com.google", account.getAccount().type);
        assertEquals("ada", roundTrip(new PayloadResult(2, new i0_2("ada")), PayloadResult.CREATOR).payload.accountName);

        SignInResponse failed = roundTrip(new SignInResponse(2, 7, new Intent("resolve")), SignInResponse.CREATOR);
        // assertSame means g must return these exact Status constants, not equal copies.
        assertSame(Status.u, failed.g());
        assertSame(Status.q, roundTrip(new SignInResponse(), SignInResponse.CREATOR).g());

        assertSame(Status.q, roundTrip(new ScopeResult(Arrays.asList("email", "profile"), "token"), ScopeResult.CREATOR).g());
        assertSame(Status.u, roundTrip(new ScopeResult(Arrays.asList("email"), null), ScopeResult.CREATOR).g());
    }

    @Test
    public void unknownFieldsAreSkippedAndMissingOnesLeftEmpty() {
        Parcel parcel = Parcel.obtain();
        int start = e2.c_2.a(parcel);
        // Field 9 is written before field 1, and only field 1 is expected back, as version 5.
        e2.c_2.q(parcel, 9, "from a newer version", false);
        e2.c_2.k(parcel, 1, 5);
        e2.c_2.b(parcel, start);
        parcel.setDataPosition(0);
        AccountResult result = AccountResult.CREATOR.createFromParcel(parcel);
        assertEquals(5, result.version);
        // Fields 2 and 3 are never written, so account and details must come back null.
        assertNull(result.getAccount());
        assertNull(result.getDetails());
    }
}
