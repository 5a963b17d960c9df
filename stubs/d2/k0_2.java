package d2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services sign-in details: the outcome's status code. */
public final class k0_2 implements Parcelable {
    public static final Parcelable.Creator<k0_2> CREATOR = new Parcelable.Creator<k0_2>() {
        @Override
        public k0_2 createFromParcel(Parcel source) {
            return new k0_2(source.readInt());
        }

        @Override
        public k0_2[] newArray(int size) {
            return new k0_2[size];
        }
    };
    public final int statusCode;

    public k0_2(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one bare int, where the Play services details are a field-tagged parcelable with more
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }
}
