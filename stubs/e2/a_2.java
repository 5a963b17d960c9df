package e2;

import android.os.Parcelable;

/**
 * Stand-in for the Play services base of parcelables written in the field-tagged format of
 * c_2 and read back with b_2.
 */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
