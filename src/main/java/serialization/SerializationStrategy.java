package serialization;

import kotlinx.serialization.encoding.Encoder;

import reflection.Declaration;

/**
 * Writes values of type {@code T} through an {@link Encoder}.
 */
public interface SerializationStrategy<T> {
    /**
     * Describes the structure of the serialized data.
     */
    Declaration getDescriptor();

    /**
     * Serializes {@code obj} using {@code coder}.
     */
    void serialize(Encoder coder, T obj);
}
