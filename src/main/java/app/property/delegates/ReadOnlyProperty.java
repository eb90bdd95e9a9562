package app.property.delegates;

import kotlin.reflect.KProperty;

/**
 * Delegate that supplies the value of a property.
 */
public interface ReadOnlyProperty<T, V> {
    /**
     * Called on every read; thisRef is the owning object and property its metadata.
     */
    V getValue(T thisRef, KProperty<?> property);
}
