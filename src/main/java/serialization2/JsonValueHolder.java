/*
 * Decoder and CompositeDecoder that can also hand back a JsonElement2 through getElement.
 */
package serialization2;

public interface JsonValueHolder extends kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {
    JsonElement2 getElement();
}
