/*
 * List item whose itemId mixes firstId and then secondId, starting from seed 0; contentHash copies
 * it.
 */
package app.lazy.keys

import app.core.coroutines.NumericUtils
import ui.list.ListItem
import nl.talririx.fmcore.data.enums.DestinationGroup

class IndexedGroupItem(
    @JvmField val firstId: Int,
    @JvmField val secondId: Int,
    val destinationGroup: DestinationGroup,
) : ListItem {
    /**
     * Not part of itemId or contentHash, so toggling it leaves both unchanged.
     */
    @JvmField var selected = false

    override val itemId = NumericUtils.mixHashInt(NumericUtils.mixHashInt(0, firstId), secondId)
    override val contentHash = itemId

    override val itemViewType: Int
        get() = 120
}
