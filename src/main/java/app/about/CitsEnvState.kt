package app.about

import landeto.cits.sdk.core.model.enums.CITSBaseURL

/** The CITS environment the app talks to; null is the default one. */
data class CitsEnvState(val baseUrl: CITSBaseURL?)
