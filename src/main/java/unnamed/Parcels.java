package unnamed;

import android.os.Parcelable;

/** Parceler's {@link org.parceler.Parcels}: wraps an object in its generated {@code X$$Parcelable} class, and unwraps it again. */
public final class Parcels {

    private Parcels() {
    }

    public static Parcelable wrap(Object input) {
        return org.parceler.Parcels.wrap(input);
    }

    public static <T> T unwrap(Parcelable input) {
        return org.parceler.Parcels.unwrap(input);
    }
}
