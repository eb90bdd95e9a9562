/*
 * Builds checkable list rows where a tap on the row calls onCheckedChange(!checked), so the caller
 * holds the checked state and must pass the new value back in. If no trailing slot is given, a
 * default check control fills it. LeftCheckableItem builds on the themed overload, adding a check
 * icon, its own text content and a spacer in place of the checkbox.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.composables3.textAndDescriptionItem
import app.ui.composables3.textItem
import theme2.ColorsHolder
import theme2.LocalThemeColors
import app.ui2.RoundedCheckBox

@Composable
fun CheckableItem(
    modifier: Modifier = Modifier,
    text: String,
    leading: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    checked: Boolean,
    level: Int = 2,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A trailing slot from the caller fully replaces the default CheckableItemContent, which is
    // invoked with this RowScope as its receiver.
    val trailingGui: @Composable RowScope.() -> Unit = trailing ?: {
        CheckableItemContent(checked, onCheckedChange).invoke(this)
    }
    // Keying on checked rebuilds the lambda each time the state flips; without that key a tap
    // would keep sending a stale inverse.
    val action = remember(onCheckedChange, checked) {
        {
            onCheckedChange(!checked)
        }
    }
    textAndDescriptionItem(
        modifier = modifier,
        text = text,
        trailing = trailingGui,
        leading = leading,
        action = action,
    )
}

@Composable
@JvmName("ThemedCheckableItem")
fun CheckableItem(
    modifier: Modifier,
    text: String,
    textColor: Color = LocalThemeColors.current.colors.text.primary,
    leadingContent: (@Composable () -> Unit)? = null,
    textContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    checked: Boolean,
    lines: Int? = 2,
    buttonColors: ColorsHolder.ButtonColors2 = LocalThemeColors.current.colors.buttonColors,
    backgroundColor: Color = LocalThemeColors.current.colors.surface.background,
    onCheckedChange: (Boolean) -> Unit,
) {
    val action = remember(checked, onCheckedChange) {
        {
            onCheckedChange(!checked)
        }
    }
    // The default checkbox gets onCheckedChange directly, not the inverting action, so whatever
    // value it reports is passed through unchanged.
    val trailingGui: @Composable RowScope.() -> Unit = trailingContent ?: {
        RoundedCheckBox(Modifier, selected = checked, colors = buttonColors, onChange = onCheckedChange)
    }

    textItem(
        modifier = modifier,
        text = text,
        textColor = textColor,
        leadingContent = leadingContent,
        textContent = textContent,
        trailingContent = trailingGui,
        lines = lines,
        backgroundColor = backgroundColor,
        action = action,
    )
}

@Composable
fun LeftCheckableItem(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    checkedColor: Color,
    uncheckedColor: Color,
    lines: Int? = 2,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Ignores its Boolean and inverts checked itself. The themed overload's action calls this with
    // !checked, so with checked = false a row tap still sends onCheckedChange(true).
    val onAction = remember(onCheckedChange, checked) {
        { _: Boolean ->
            onCheckedChange(!checked)
        }
    }

    // Because a trailing spacer is supplied, the themed overload's default checkbox is never drawn
    // for this row.
    CheckableItem(
        modifier = modifier,
        text = text,
        leadingContent = { Icon(Icons.Outlined.Check, null) },
        textContent = LeftCheckableItemContent(checked, onCheckedChange, checkedColor, uncheckedColor),
        trailingContent = {
            Spacer(modifier = Modifier.width(24.dp))
        },
        checked = checked,
        lines = lines,
        onCheckedChange = onAction,
    )
}
