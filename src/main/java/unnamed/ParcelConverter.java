package unnamed;

/** Parceler's {@link org.parceler.ParcelConverter}: writes a field type that the generated {@code $$Parcelable} code does not know, and reads it back. */
public interface ParcelConverter<T> extends org.parceler.ParcelConverter<T> {
}
