// Stands in for dagger.MembersInjector under its scrubbed (minified) name.
package unnamed;

public interface r4<T> extends dagger.MembersInjector<T> {
}
