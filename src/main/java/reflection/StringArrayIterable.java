/*
 * Iterable over a SerialDescriptorArray's names. Each iterator() call returns a new ArrayIterator
 * starting at the first name, so separate passes are independent of each other.
 */
package reflection;

import java.util.Iterator;

import app.serialization.unsigned.SerialDescriptorArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class StringArrayIterable implements Iterable<String>, KMappedMarker {
    public final SerialDescriptorArray array;

    public StringArrayIterable(SerialDescriptorArray array) {
        this.array = array;
    }

    @Override
    public final Iterator<String> iterator() {
        return new ArrayIterator(this.array);
    }
}
