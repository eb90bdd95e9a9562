/*
 * Provider and Lazy that returns the same instance, given at construction, on every call.
 */
package app.di;

import dagger.Lazy;

public final class InstanceProvider<T> implements ValueProvider<T>, Lazy<T> {
    public final T instance;

    public InstanceProvider(T t) {
        this.instance = t;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
