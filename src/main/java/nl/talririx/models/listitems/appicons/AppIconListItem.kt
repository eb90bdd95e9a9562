/*
 * Presents one AppIcon and whether it is selected as a list row of view type 84.
 */
package nl.talririx.models.listitems.appicons

import ui.list.ListItem
import app.core.coroutines.mixHashInt
import app.core.coroutines.mixHashValue
import nl.talririx.models.enums.AppIcon

class AppIconListItem(
    val appIcon: AppIcon,
    val isSelected: Boolean,
) : ListItem {
    override val itemViewType: Int = 84

    /**
     * The mixed chain is multiplied by 31, and 1 is added when selected, so the selected and
     * unselected rows of one icon get ids one apart.
     */
    override val itemId: Int =
        0
            .mixHashValue("AppIconsListItem")
            .mixHashInt(appIcon.ordinal)
            .mixHashValue(appIcon.name) * 31 + (if (isSelected) 1 else 0)
    override val contentHash: Int =
            appIcon.ordinal.hashCode() xor
                0xd9a0558a
                    .toInt() xor
                appIcon.name.hashCode() xor
                isSelected.hashCode()
}
