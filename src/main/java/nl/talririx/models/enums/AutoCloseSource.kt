package nl.talririx.models.enums

/**
 * What closed the app on its own, kept while TRACK_AUTO_CLOSE_SOURCE is on.
 */
enum class AutoCloseSource {
    BLUETOOTH,
}
