/*
 * Read-only iterator over the names of a SerialDescriptorArray, counting a remaining-items index
 * down from count to zero.
 */
package reflection;

import java.util.Iterator;

import app.serialization.unsigned.SerialDescriptorArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator implements Iterator, KMappedMarker {
    public int index;
    public final SerialDescriptorArray array;

    public ArrayIterator(SerialDescriptorArray arrayIterable) {
        this.array = arrayIterable;
        this.index = arrayIterable.count;
    }

    @Override
    public final boolean hasNext() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        SerialDescriptorArray descriptor = this.array;
        // The post-decrement uses the old index, so with count 3 the calls read names[0], names[1]
        // and names[2] while index goes 3, 2, 1, 0.
        int index = descriptor.count - this.index--;
        return descriptor.names[index];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
