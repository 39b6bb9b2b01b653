// Stands in for Dagger's provider wrappers under a scrubbed name: doubleCheck = DoubleCheck.provider, wrap = SingleCheck.provider.
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

public final class Providers {
    private Providers() {
    }

    public static <T> Provider<T> doubleCheck(javax.inject.Provider<T> delegate) {
        javax.inject.Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }

    public static <T> Provider<T> wrap(javax.inject.Provider<T> delegate) {
        javax.inject.Provider<T> provider = SingleCheck.provider(delegate);
        return provider::get;
    }
}
