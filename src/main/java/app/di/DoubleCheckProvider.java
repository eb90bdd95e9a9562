/*
 * Caches the first value from a delegate provider and hands it to every later caller, across
 * threads. The UNINITIALIZED sentinel, not null, marks the empty state, so a null result is cached
 * too.
 */
package app.di;

import dagger.Lazy;

public final class DoubleCheckProvider<T> implements javax.inject.Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static javax.inject.Provider wrap(javax.inject.Provider provider) {
        // Already-wrapped providers come back unchanged, which avoids a second cache layer.
        if ((Object) provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<>(provider);
    }

    // Double-checked locking: the delegate is asked once, then released.
    @Override
    public final T get() {
        Object uninitialized = UNINITIALIZED;
        Object result = this.instance;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // A recursive get() from inside the delegate on this thread may already have
                    // stored a value; a different one is rejected.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Releasing the delegate lets it be collected once the value is fixed.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
