package serialization;

/**
 * Serializer that can both write and read values of type {@code T}.
 */
public interface TypedSerializer<T> extends SerializationStrategy<T>, DeserializationStrategy<T> {}
