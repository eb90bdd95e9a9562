/*
 * Classifies a textual server result into a fixed set of update outcomes.
 */
package landeto.cits.sdk.core.model.enums

enum class UpdateStatus {
    SUCCESS,
    BAD_REQUEST,
    UNAUTHORIZED,
    INTERNAL_SERVER_ERROR,
    UNKNOWN;

    companion object {
        fun fromResult(result: String): UpdateStatus {
            // Matching is exact and case-sensitive, so "Success" or "bad_request" map to UNKNOWN
            // rather than failing.
            return when (result) {
                "success" -> SUCCESS
                "badrequest" -> BAD_REQUEST
                "unauthorized" -> UNAUTHORIZED
                "internal_server_error" -> INTERNAL_SERVER_ERROR
                else -> UNKNOWN
            }
        }
    }
}
