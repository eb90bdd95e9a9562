/*
 * List item wrapping a DestinationGroup; its id and content hash are both the group's hashCode,
 * with view type 125.
 */
package app.lazy.keys

import ui.list.ListItem
import nl.talririx.fmcore.data.enums.DestinationGroup

internal class DestinationGroupItem(
    @JvmField val destinationGroup: DestinationGroup,
) : ListItem {
    override val itemId = destinationGroup.hashCode()
    override val contentHash = itemId

    override val itemViewType: Int
        get() = 125
}
