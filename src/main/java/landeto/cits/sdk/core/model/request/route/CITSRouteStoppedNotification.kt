/*
 * Carries a stopped route's ID and reason; TYPE gives the matching type string.
 */
package landeto.cits.sdk.core.model.request.route

data class CITSRouteStoppedNotification(
    val type: String,
    val routeID: String,
    val reason: String
) {
    companion object {
        const val TYPE = "RouteStoppedNotification"
    }
}
