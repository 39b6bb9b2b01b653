package unnamed;

/** The loop error of {@link ParcelLoopException} under the name that three generated classes use. */
public class ParcelReadException extends ParcelLoopException {
    public ParcelReadException(String message) {
        super(message);
    }
}
