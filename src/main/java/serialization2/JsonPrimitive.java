package serialization2;

/**
 * The annotation and Companion.serializer both name JsonEmptyObject; keep them in sync.
 */
@kd.g_2(with = JsonEmptyObject.class)
public abstract class JsonPrimitive extends JsonElement2 {
    public static final Companion Companion = new Companion();

    public abstract String getText();

    @Override
    public String toString() {
        return getText();
    }

    public static final class Companion {
        public final kd.b<JsonPrimitive> serializer() {
            return JsonEmptyObject.SERIALIZER;
        }
    }
}
