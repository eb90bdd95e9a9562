/*
 * A Predicate that casts each candidate to Jackson's AnnotatedAndMetadata, passes it to
 * StdKeyDeserializers.a and returns that result; a candidate of any other type throws
 * ClassCastException.
 */
package app.serialization.keys;

import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;

import java.util.function.Predicate;

public final class DeserializableKeyFilter implements Predicate {
    @Override
    public final boolean test(Object candidate) {
        return StdKeyDeserializers.a((AnnotatedAndMetadata) candidate);
    }
}
