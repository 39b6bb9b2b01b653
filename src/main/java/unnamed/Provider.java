// Stands in for javax.inject.Provider under its scrubbed name.
package unnamed;

public interface Provider<T> extends javax.inject.Provider<T> {
}
