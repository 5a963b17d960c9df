package e2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Stand-in for the Play services reader of the field-tagged parcels that c_2 writes. */
public final class b_2 {
    private b_2() {
    }

    /** Reads an object's start; returns the position where its fields end. */
    public static int y(Parcel parcel) {
        if (parcel.readInt() != c_2.MAGIC)
            throw new BadParcelableException("Not a field-tagged object");
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        if (size < 0 || end > parcel.dataSize())
            throw new BadParcelableException("Object size " + size + " runs past the parcel");
        return end;
    }

    /** Reads a field's header. */
    public static int r(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int l(int header) {
        // Returns the header whole, as a header here is just the id; the Play services reader
        // takes the id from the low 16 bits, the size sharing that int.
        return header;
    }

    public static int t(Parcel parcel, int header) {
        int size = parcel.readInt();
        if (size != 4)
            throw new BadParcelableException("Field " + header + " holds " + size + " bytes, not an int");
        return parcel.readInt();
    }

    public static <T extends Parcelable> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = payloadEnd(parcel);
        if (end == parcel.dataPosition())
            return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static String q(Parcel parcel, int header) {
        int end = payloadEnd(parcel);
        String value = end == parcel.dataPosition() ? null : parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static List<String> s(Parcel parcel, int header) {
        int end = payloadEnd(parcel);
        List<String> value = end == parcel.dataPosition() ? null : parcel.createStringArrayList();
        parcel.setDataPosition(end);
        return value;
    }

    /** Skips a field this reader does not know. */
    public static void x(Parcel parcel, int header) {
        parcel.setDataPosition(payloadEnd(parcel));
    }

    /** Checks that the fields ended where the object said. */
    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end)
            throw new BadParcelableException("Read to " + parcel.dataPosition() + ", object ends at " + end);
    }

    private static int payloadEnd(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }
}
