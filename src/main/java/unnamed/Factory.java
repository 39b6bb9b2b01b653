// Stands in for dagger.internal.Factory under its scrubbed name.
package unnamed;

public interface Factory<T> extends dagger.internal.Factory<T>, Provider<T> {
}
