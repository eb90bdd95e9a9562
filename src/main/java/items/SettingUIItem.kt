package items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.listitem.switchItemWithColors

/** Rows of the settings screens. */
object SettingUIItem {
    /** A switch row titled [title], on while [enabled]; a toggle goes to [onSelect] with the new value. */
    @Composable
    fun switchItem(modifier: Modifier = Modifier, onSelect: (Boolean) -> Any?, title: String, enabled: Boolean) {
        switchItemWithColors(modifier = modifier, title = title, checked = enabled, onCheckedChange = { onSelect(it) })
    }
}
