package app.lazy.keys

import ui.list.ListItem

/** The route search list's status row (type 119): the spinner while searching, or "no results". */
class RouteStatusItemKey(@JvmField val status: Status) : ListItem {
    enum class Status { LOADING, NO_RESULTS }

    override val itemId: Int get() = 119
    override val itemViewType: Int get() = 119
    override val contentHash: Int get() = status.hashCode()
}
