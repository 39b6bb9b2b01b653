package unnamed;

/** Parceler's {@link org.parceler.ParcelerRuntimeException}, thrown by generated {@code $$Parcelable} code when a parcel refers back to an instance that is still being read. */
public class ParcelLoopException extends org.parceler.ParcelerRuntimeException {
    public ParcelLoopException(String message) {
        super(message);
    }
}
