package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.RoundedCheckBox
import controls.CheckBoxStyles

// Trailing checkbox of a checkable item; a click toggles the current state
internal fun checkableItemCheckBox(
    checked: Boolean,
    style: CheckBoxStyles.Variant,
    onCheckedChange: (Boolean) -> Unit,
): @Composable RowScope.() -> Unit = {
    RoundedCheckBox(
        modifier = Modifier,
        checked = checked,
        style = style,
        onCheckedChange = remember(onCheckedChange, checked) {
            { _: Boolean -> onCheckedChange(!checked) }
        },
    )
}
