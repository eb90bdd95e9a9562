package landeto.cits.sdk.core.model.data

/**
 * A text in one language (ISO code).
 */
data class LocalizedText(
    val lang: String,
    val text: String,
)
