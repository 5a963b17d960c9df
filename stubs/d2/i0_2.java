package d2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services sign-in request payload: the account to sign in. */
public final class i0_2 implements Parcelable {
    public static final Parcelable.Creator<i0_2> CREATOR = new Parcelable.Creator<i0_2>() {
        @Override
        public i0_2 createFromParcel(Parcel source) {
            return new i0_2(source.readString());
        }

        @Override
        public i0_2[] newArray(int size) {
            return new i0_2[size];
        }
    };
    public final String accountName;

    public i0_2(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the bare name string, unlike the Play services payload, a field-tagged parcelable
     * that carries more.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
    }
}
