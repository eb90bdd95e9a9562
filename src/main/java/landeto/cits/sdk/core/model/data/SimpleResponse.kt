package landeto.cits.sdk.core.model.data

/**
 * The rating API's answer: a status ("success", "badrequest" ...) and whether the request may be
 * sent again.
 */
data class SimpleResponse(
    val status: String,
    val message: String? = null,
    val retry: Boolean? = null,
) {
    /** The server says whether the request may be sent again. */
    fun allowedToRetry(): Boolean = retry == true
}
