/*
 * Tells whether a CITS base URL is an acceptance environment: the eight listed acceptance, proxy
 * and encrypted acceptance values give true, and every other value gives false.
 */
package app.core.coroutines

import landeto.cits.sdk.core.model.enums.CITSBaseURL

fun CITSBaseURL.isAcceptanceUrl(): Boolean {
    return when (this) {
        CITSBaseURL.ACCEPTANCE,
        CITSBaseURL.ACCEPTANCE_A,
        CITSBaseURL.ACCEPTANCE_B,
        CITSBaseURL.OBU_PROXY_ACCEPTANCE,
        CITSBaseURL.OBU_PROXY_ACCEPTANCE_V2,
        CITSBaseURL.ACCEPTANCE_ENCRYPTED,
        CITSBaseURL.ACCEPTANCE_A_ENCRYPTED,
        CITSBaseURL.ACCEPTANCE_B_ENCRYPTED -> true
        else -> false
    }
}
