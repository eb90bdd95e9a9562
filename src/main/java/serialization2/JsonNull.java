/*
 * Singleton primitive for JSON null whose text is the literal "null", which toString also returns;
 * serialization goes through JsonNullSerializer.
 */
package serialization2;

@kotlinx.serialization.Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();
    public static final String TEXT = "null";

    @Override
    public final String getText() {
        return TEXT;
    }

    public final kotlinx.serialization.KSerializer<JsonNull> serializer() {
        return JsonNullSerializer.SERIALIZER;
    }
}
