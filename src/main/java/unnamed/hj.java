package unnamed;

import android.os.Parcelable;

/** {@link Parcels} under its shrunken name: a(Object) wraps, a(Parcelable) unwraps. */
public final class hj {
    private hj() {
    }

    public static Parcelable a(Object input) {
        return Parcels.wrap(input);
    }

    public static Object a(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
