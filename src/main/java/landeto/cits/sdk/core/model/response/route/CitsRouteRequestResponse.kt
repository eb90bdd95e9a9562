/*
 * Holds a route request's reply: type, route ID, processed flag and message.
 */
package landeto.cits.sdk.core.model.response.route

data class CitsRouteRequestResponse(
    val type: String,
    val routeID: String,
    val processed: Boolean,
    val message: String
)
