package unnamed;

import android.os.Parcelable;

/** {@link Parcels} under the name that the screens use. */
public final class ParcelWrapper2 {
    private ParcelWrapper2() {
    }

    public static Parcelable wrap(Object input) {
        return Parcels.wrap(input);
    }

    public static <T> T unwrap(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
