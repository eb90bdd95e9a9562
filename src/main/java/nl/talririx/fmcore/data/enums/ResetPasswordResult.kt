package nl.talririx.fmcore.data.enums

/**
 * Outcome of a password reset request.
 */
enum class ResetPasswordResult {
    RESULT_OK,
    ERROR_UNKNOWN_EMAIL,
    ERROR_OTHER,
}
