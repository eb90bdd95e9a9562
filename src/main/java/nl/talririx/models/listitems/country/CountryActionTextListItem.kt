/*
 * Shows a text row with an icon, a selection flag and a click action as view type 76, keyed by its
 * text.
 */
package nl.talririx.models.listitems.country

import ui.list.ListItem
import app.core.coroutines.mixHashValue

class CountryActionTextListItem(
    val text: CharSequence,
    val icon: String,
    val isSelected: Boolean,
    val action: () -> Unit
): ListItem {

    override val itemViewType: Int = 76

    /**
     * Equality needs every field to match, including the action function and isSelected, which
     * contentHash leaves out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryActionTextListItem

        if (text != other.text) return false
        if (action != other.action) return false
        if (icon != other.icon) return false
        if (isSelected != other.isSelected) return false
        if (itemViewType != other.itemViewType) return false
        if (itemId != other.itemId) return false
        if (contentHash != other.contentHash) return false

        return true
    }

    /**
     * Hashes the text alone, which stays consistent with equals because equal items always have
     * equal text.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }

    override val itemId: Int = 0.mixHashValue("CountryActionTextListItem").mixHashValue(text)

    override val contentHash: Int = text.hashCode() xor action.hashCode() xor icon.hashCode()

}
