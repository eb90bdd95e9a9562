/*
 * Adapts a CITSBaseURL entry into a CITSUrl, taking its gzip and encryption flags unless the
 * caller overrides them.
 */
package landeto.cits.sdk.core.model.data

import landeto.cits.sdk.core.model.enums.CITSBaseURL

/**
 * usesObuProxyV2 defaults to true only for the production and acceptance V2 proxy entries.
 */
data class CITSUrlEnum(
    val citsBaseURL: CITSBaseURL,
    override val usesGzip: Boolean = citsBaseURL.usesGzip,
    override val usesEncryption: Boolean = citsBaseURL.usesEncryption,
    val usesObuProxyV2: Boolean = citsBaseURL == CITSBaseURL.OBU_PROXY_PRODUCTION_V2 || citsBaseURL == CITSBaseURL.OBU_PROXY_ACCEPTANCE_V2
) : CITSUrl
