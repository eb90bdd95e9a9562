package push.core;

import java.net.URI;

/**
 * Push configuration: server URL and variant credentials.
 */
public final class PushConfig {

    /**
     * The URL of the push server to connect with.
     */
    public final URI pushServerUrl;

    /**
     * The ID of the variant.
     */
    public final String variantId;

    /**
     * The secret of the variant.
     */
    public final String variantSecret;

    /**
     * Values are stored exactly as passed; nothing is checked here, so null fields are accepted.
     */
    public PushConfig(URI pushServerUrl, String variantId, String variantSecret) {
        this.pushServerUrl = pushServerUrl;
        this.variantId = variantId;
        this.variantSecret = variantSecret;
    }

    @Override
    public String toString() {
        // Every field, the secret included, is printed as is, e.g. PushConfig{pushServerURL=…,
        // variantID='a', variantSecret='b'}.
        return "PushConfig{" +
            "pushServerURL=" + pushServerUrl +
            ", variantID='" + variantId + '\'' +
            ", variantSecret='" + variantSecret + '\'' +
            '}';
    }
}
