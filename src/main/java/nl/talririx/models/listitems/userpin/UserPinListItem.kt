/*
 * Wraps a user pin as a list row of view type 83. The init block computes both the id and the
 * content hash once, from the pin, the selection, the size and night mode.
 */
package nl.talririx.models.listitems.userpin

import ui.list.ListItem
import nl.talririx.fmcore.models.enums.UserPin
import app.core.coroutines.NumericUtils

class UserPinListItem(
    val userPin: UserPin,
    val isSelected: Boolean,
    val size: Int,
    val nightModeActive: Boolean
) : ListItem {

    override val itemViewType: Int = 83

    override val itemId: Int

    override val contentHash: Int

    init {
        var rval = 0
        rval = NumericUtils.mixHashValue(rval, "UserPinListItem")
        rval = NumericUtils.mixHashInt(rval, userPin.ordinal)
        rval = NumericUtils.mixHashValue(rval, userPin.name)
        // Selection goes into the id as a final 0 or 1, so one pin yields two ids that differ by
        // one, selected and unselected.
        rval = rval * 31 + if (isSelected) 1 else 0
        itemId = rval

        var contentHash = userPin.ordinal.hashCode() xor 0x9652889b.toInt()
        contentHash = contentHash xor userPin.name.hashCode()
        contentHash = contentHash xor isSelected.hashCode()
        contentHash = contentHash xor nightModeActive.hashCode()
        // Size and night mode feed only the content hash, never the id.
        this.contentHash = contentHash xor size
    }
}
