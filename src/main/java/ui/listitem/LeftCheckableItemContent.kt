/*
 * Acts as a function object that draws a Material checkbox inside a row. Its change handler is a
 * ToggleCallback built from onCheckedChange and the current checked state. The RowScope argument
 * is not used.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

class LeftCheckableItemContent(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val checkedColor: Color,
    val uncheckedColor: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Keyed on both values, a new wrapper is made whenever the callback or the checked state
        // changes, so it never captures a stale checked value.
        val handleClick = remember(onCheckedChange, checked) {
            ToggleCallback(onCheckedChange, checked)
        }
        Checkbox(
            checked = checked,
            onCheckedChange = handleClick as (Boolean) -> Unit,
            colors = CheckboxDefaults.colors(
                checkedColor = checkedColor,
                uncheckedColor = checkedColor,
                checkmarkColor = uncheckedColor,
            ),
        )
    }
}
