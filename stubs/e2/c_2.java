package e2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the Play services writer of field-tagged parcels. An object is MAGIC, its body's
 * size, then its fields; a field is its id, its payload's size, then the payload. A null value
 * is left out, or written with size 0 where it may be null.
 */
public final class c_2 {
    static final int MAGIC = 0x45465431;

    private c_2() {
    }

    /** Starts an object; returns the position that b takes. */
    public static int a(Parcel dest) {
        dest.writeInt(MAGIC);
        return begin(dest);
    }

    /** Ends the object started at start. */
    public static void b(Parcel dest, int start) {
        finish(dest, start);
    }

    /**
     * Writes id and size as two ints; the Play services writer packs a size below 0xFFFF into the
     * high half of the id's int.
     */
    public static void k(Parcel dest, int id, int value) {
        dest.writeInt(id);
        dest.writeInt(4);
        dest.writeInt(value);
    }

    public static void p(Parcel dest, int id, Parcelable value, int flags, boolean mayBeNull) {
        if (field(dest, id, value, mayBeNull)) {
            int start = begin(dest);
            value.writeToParcel(dest, flags);
            finish(dest, start);
        }
    }

    public static void q(Parcel dest, int id, String value, boolean mayBeNull) {
        if (field(dest, id, value, mayBeNull)) {
            int start = begin(dest);
            dest.writeString(value);
            finish(dest, start);
        }
    }

    public static void s(Parcel dest, int id, List<String> value, boolean mayBeNull) {
        if (field(dest, id, value, mayBeNull)) {
            int start = begin(dest);
            dest.writeStringList(value);
            finish(dest, start);
        }
    }

    /** Writes the id; false when there is no payload to follow. */
    private static boolean field(Parcel dest, int id, Object value, boolean mayBeNull) {
        if (value == null) {
            if (mayBeNull) {
                dest.writeInt(id);
                dest.writeInt(0);
            }
            return false;
        }
        dest.writeInt(id);
        return true;
    }

    private static int begin(Parcel dest) {
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void finish(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
