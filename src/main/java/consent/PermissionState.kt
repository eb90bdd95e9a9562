package consent

/** The answer to a permission request: not asked yet, granted or refused (MainDispatchAction's kind 0). */
enum class PermissionState {
    NONE,
    ACCEPTED,
    DENIED,
}
