/*
 * Describes a configurable text row built from string and color resources, with optional night
 * colors and flags for an arrow, a new label and centered text.
 */
package nl.talririx.models.listitems.simple

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.core.coroutines.mixHashInt
import app.core.coroutines.mixHashValue
import ui.list.ListItem

class SimpleRowListItem(
    @StringRes val text: Int,
    @ColorRes val textColor: Int,
    @ColorRes val textColorNight: Int? = null,
    @ColorRes val backgroundColor: Int,
    @ColorRes val backgroundNightColor: Int? = null,
    val showRightArrow: Boolean = true,
    val showNewLabel: Boolean = false,
    val centerText: Boolean = false
) : ListItem {

    override val itemViewType: Int = 1

    /**
     * The id uses only the string resource, so two rows showing the same text share an id.
     */
    override val itemId: Int = (0).mixHashValue("SimpleRowListItem").mixHashInt(text)

    override val contentHash: Int = text.hashCode().xor(textColor.hashCode()).xor(textColorNight.hashCode())
        .xor(backgroundColor.hashCode()).xor(backgroundNightColor.hashCode()).xor(showRightArrow.hashCode())

}
