package landeto.cits.sdk.core.model.data

import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.RatingCITSURL
import landeto.cits.sdk.core.model.request.ServiceSettings

/**
 * Configuration object that defines the necessary parameters to enable the SDK to operate.
 * @property baseURL server environment that will be used.
 * @property apiKey api key if necessary.
 * @property serviceSettings service settings used by the SDK.
 */
data class CITSConfiguration(
    val baseURL: CITSUrl,
    val apiKey: String? = null,
    val ratingUrl: RatingCITSURL? = RatingCITSURL.RATING_API,
    val serviceSettings: ServiceSettings = ServiceSettings(),
    val environmentKey: String? = null
) {
    /**
     * Lets callers pass a CITSBaseURL entry directly. It is wrapped in CITSUrlEnum, so gzip and
     * encryption follow that entry's flags unless the primary constructor is used with another
     * CITSUrl.
     */
    constructor(
        baseUrl: CITSBaseURL,
        apiKey: String? = null,
        ratingUrl: RatingCITSURL? = RatingCITSURL.RATING_API,
        serviceSettings: ServiceSettings = ServiceSettings(),
        environmentKey: String? = null
    ) : this(
        baseURL = CITSUrlEnum(baseUrl),
        apiKey = apiKey,
        ratingUrl = ratingUrl,
        serviceSettings = serviceSettings,
        environmentKey = environmentKey
    )
}
