/*
 * Abstract JSON primitive whose toString returns getText, so each subclass defines its printed
 * form in one place; the companion returns JsonEmptyObject.SERIALIZER, matching the annotation.
 */
package serialization2;

@kotlinx.serialization.Serializable(with = JsonEmptyObject.class)
public abstract class JsonPrimitive extends JsonElement2 {
    public static final Companion Companion = new Companion();

    public abstract String getText();

    @Override
    public String toString() {
        return getText();
    }

    public static final class Companion {
        public final kotlinx.serialization.KSerializer<JsonPrimitive> serializer() {
            return JsonEmptyObject.SERIALIZER;
        }
    }
}
