package landeto.cits.sdk.core.encryption

/**
 * Wrapper around the encrypted data, holding the cipher text, the authentication tag and the
 * initialization vector separately.
 *
 * @property data The base64-encoded encrypted data.
 * @property tag The base64-encoded authentication tag.
 * @property iv The base64-encoded initialization vector
 */
data class EncryptedMessageWrapper(
    val data: String,
    val tag: String,
    val iv: String
)
