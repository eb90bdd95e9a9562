/*
 * Date header row for a list; both its id and its content hash come from the date string alone, so
 * bottomSeparator affects neither.
 */
package nl.talririx.models.listitems.parking

import app.core.coroutines.mixHashValue
import ui.list.ListItem

class HeaderDateListItem(
    val dateString: String,
    val bottomSeparator: Boolean = false
) : ListItem {

    override val itemViewType: Int = 35

    override val itemId: Int = (0).mixHashValue("HeaderDateListItem").mixHashValue(dateString)

    override val contentHash: Int = dateString.hashCode()

}
