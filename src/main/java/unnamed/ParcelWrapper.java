package unnamed;

import android.os.Parcelable;

/** Parceler's {@link org.parceler.ParcelWrapper}: each generated {@code X$$Parcelable} class is one for X. */
public interface ParcelWrapper<T> extends org.parceler.ParcelWrapper<T> {

    static Parcelable wrap(Object input) {
        return Parcels.wrap(input);
    }

    static <T> T unwrap(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
