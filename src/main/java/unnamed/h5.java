// Stands in for javax.inject.Provider under its scrubbed (minified) name.
package unnamed;

public interface h5<T> extends javax.inject.Provider<T> {
}
