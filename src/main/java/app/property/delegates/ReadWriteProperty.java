package app.property.delegates;

import kotlin.reflect.KProperty;

/**
 * Delegate for a mutable property: supplies and updates its value.
 */
public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {

    /**
     * Updates the value of this property.
     *
     * @param thisRef the object that owns this property.
     * @param property the metadata for this property.
     * @param value the new value of this property.
     */
    void setValue(T thisRef, KProperty<?> property, V value);
}
