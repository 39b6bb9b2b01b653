package unnamed;

/** Thrown by generated {@code $$Parcelable} code when a parcel refers back to an instance that is still being read. */
public class ParcelLoopException extends RuntimeException {
    public ParcelLoopException(String message) {
        super(message);
    }
}
