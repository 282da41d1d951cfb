package parcelutil;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes an interface into a parcel as its binder, or null.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
