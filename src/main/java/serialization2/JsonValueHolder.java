package serialization2;

/**
 * Exposes the JsonElement2 carried by an implementing object.
 */
public interface JsonValueHolder extends nd.e_2, nd.c_2 {
    JsonElement2 getElement();
}
