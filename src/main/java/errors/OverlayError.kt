package errors

/** What went wrong in a map overlay, as its listener is told. */
enum class OverlayError {
    /** The location of the running parking session could not be found. */
    ACTIVE_SESSION_ERROR,
}
