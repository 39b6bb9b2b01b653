package unnamed;

import android.os.Parcelable;

import java.util.List;

/** Parceler's {@link org.parceler.Parcels}: wraps an object in its generated {@code X$$Parcelable} class, and unwraps it again. */
public final class Parcels {

    private Parcels() {
    }

    /** A list goes as a List: the library looks a class up by its own name, and knows ArrayList but not, e.g., Collections.singletonList's. */
    public static Parcelable wrap(Object input) {
        return input instanceof List ? org.parceler.Parcels.wrap(List.class, (List<?>) input) : org.parceler.Parcels.wrap(input);
    }

    public static <T> T unwrap(Parcelable input) {
        return org.parceler.Parcels.unwrap(input);
    }
}
