package unnamed;

import android.os.Parcelable;

/** {@link Parcels} under another name. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static Parcelable wrap(Object input) {
        return Parcels.wrap(input);
    }

    public static <T> T unwrap(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
