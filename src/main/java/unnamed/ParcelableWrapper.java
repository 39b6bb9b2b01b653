package unnamed;

/** {@link ParcelWrapper} under the name that three generated classes use. */
public interface ParcelableWrapper<T> extends ParcelWrapper<T> {
}
