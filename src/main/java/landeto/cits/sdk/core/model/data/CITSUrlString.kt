/*
 * Carries a literal URL string, with gzip and encryption both enabled by default.
 */
package landeto.cits.sdk.core.model.data

data class CITSUrlString(
    val url: String,
    override val usesGzip: Boolean = true,
    override val usesEncryption: Boolean = true
) : CITSUrl
