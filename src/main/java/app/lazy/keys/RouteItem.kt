/*
 * List item for a route; itemId and contentHash both equal the route's hashCode.
 */
package app.lazy.keys

import ui.list.ListItem
import data.routes.fm.TalririxRoute as Route

internal class RouteItem(
    val route: Route,
) : ListItem {
    override val itemId = route.hashCode()
    override val contentHash = route.hashCode()

    override val itemViewType: Int
        get() = 122
}
