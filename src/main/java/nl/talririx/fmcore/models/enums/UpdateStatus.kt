/*
 * Turns a server result string into a status and tells whether a retry is allowed for it.
 */
package nl.talririx.fmcore.models.enums

/**
 * Server => Client status flags
 */
enum class UpdateStatus {
    SUCCESS,
    BAD_REQUEST,
    UNAUTHORIZED,
    INTERNAL_SERVER_ERROR,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive; e.g. "Success" gives UNKNOWN.
         */
        fun fromResult(result: String): UpdateStatus {
            return when (result) {
                "success" -> SUCCESS
                "badrequest" -> BAD_REQUEST
                "unauthorized" -> UNAUTHORIZED
                "internal_server_error" -> INTERNAL_SERVER_ERROR
                else -> {
                    UNKNOWN
                }
            }
        }
    }

    /**
     * This when has no else, so a new status must get a retry rule here; only BAD_REQUEST and
     * INTERNAL_SERVER_ERROR return false.
     */
    fun allowedToRetry(): Boolean =
        when (this) {
            SUCCESS -> true
            BAD_REQUEST -> false
            UNAUTHORIZED -> true
            INTERNAL_SERVER_ERROR -> false
            UNKNOWN -> true
        }
}
