package nl.talririx.fmcore.data.enums

/**
 * HTTP status codes the app reacts to by name.
 */
enum class HttpStatusCode(val code: Int) {
    NotModified(304),
}
