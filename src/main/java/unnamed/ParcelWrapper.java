package unnamed;

import android.os.Parcelable;

/** A Parcelable that carries one object of the app: each generated {@code X$$Parcelable} class is one for X. */
public interface ParcelWrapper<T> {
    T getParcel();

    static Parcelable wrap(Object input) {
        return Parcels.wrap(input);
    }

    static <T> T unwrap(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
