/*
 * Describes a blank spacer row of a given height, with optional day and night background color
 * resources, for a list.
 */
package nl.talririx.models.listitems.empty

import androidx.annotation.ColorRes
import app.core.coroutines.dpToPixels
import app.core.coroutines.mixHashInt
import app.core.coroutines.mixHashValue
import ui.list.ListItem

/**
 * General use case: some empty space for spacing
 */
class EmptyListItem @JvmOverloads constructor(
    val height: Int = dpToPixels(0),
    @ColorRes val backgroundColor: Int? = android.R.color.transparent,
    @ColorRes val backgroundNightColor: Int? = null,
    val id: Int = 0
) : ListItem {

    override val itemViewType: Int = 16

    /**
     * The id depends on height alone, so the id field changes only contentHash and never the row's
     * identity.
     */
    override val itemId: Int = (0).mixHashValue("EmptyListItem").mixHashInt(height)

    override val contentHash: Int = id.hashCode() xor height.hashCode() xor backgroundColor.hashCode() xor backgroundNightColor.hashCode()

}
