/*
 * Plain spacer row of a given height with day and night color resources; its content hash reflects
 * height only, so changing a color leaves it unchanged.
 */
package nl.talririx.models.listitems.spacer

import app.core.coroutines.mixHashInt
import app.core.coroutines.mixHashValue
import ui.list.ListItem
import rge.tech.usuarios.R

class SpacerNoLinesListItem(
    val height: Int = 0,
    val daytimeColor: Int = R.color.fm_gray_100,
    val nighttimeColor: Int = R.color.nightmodeBlackLight
) : ListItem {

    override val itemViewType: Int = 92

    override val itemId: Int = (0).mixHashValue("SpacerWithLinesListItem").mixHashInt(height).mixHashInt(hashCode())

    override val contentHash: Int = height.hashCode()

}
