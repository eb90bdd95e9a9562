/*
 * Abstract root of the JSON element types here; its companion hands out FooterBinding.SERIALIZER,
 * the serializer named in its annotation.
 */
package serialization2;

@kotlinx.serialization.Serializable(with = FooterBinding.class)
public abstract class JsonElement2 {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final kotlinx.serialization.KSerializer<JsonElement2> serializer() {
            return FooterBinding.SERIALIZER;
        }
    }
}
