/*
 * Attribution row with display text and a URL; the row's id follows the text, while the URL enters
 * the content hash only through its length.
 */
package nl.talririx.models.listitems.simple

import app.core.coroutines.mixHashValue
import ui.list.ListItem

class SearchAttributionListItem(

    val text: CharSequence,
    val url: String

) : ListItem {

    override val itemViewType: Int = 128

    override val itemId: Int = (0).mixHashValue("SearchAttributionListItem").mixHashValue(text)

    override val contentHash: Int = text.hashCode().xor(url.length)

}
