/*
 * Draws settings-list rows in the theme's colours. The switch row accepts several alternative
 * names for its label, state and change callback, and uses the first non-null of each. A single
 * active flag, built from the row's enabled, clickable, Pro and lock inputs, decides whether a tap
 * changes the state or goes to the locked-row callback. The row keeps no state of its own: it
 * shows the value it is given and asks the caller to flip it. switchItem and the header forward
 * their own aliases into the row or into HeaderItem.
 */
package ui.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

/**
 * A list row with a label, an optional description and a switch in the theme's colours. The
 * callers name the label, the state and the change callback in several ways; the first one given
 * is used. A tap on the row toggles like the switch does. A locked row shows its state but does
 * not change; its tap goes to [onClick] only.
 */
@Composable
fun switchItemWithColors(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    label: String? = null,
    mainLabelText: String? = null,
    description: String? = null,
    subtitle: String? = null,
    checked: Boolean? = null,
    isChecked: Boolean? = null,
    switchState: Boolean? = null,
    selected: Boolean? = null,
    isOn: Boolean? = null,
    isTurnedOn: Boolean? = null,
    switchIsChecked: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onCheckedChanged: ((Boolean) -> Unit)? = null,
    onSwitchCheckedChange: ((Boolean) -> Unit)? = null,
    onSwitchCheckedChanged: ((Boolean) -> Unit)? = null,
    onSwitchChanged: ((Boolean) -> Unit)? = null,
    onSwitchChange: ((Boolean) -> Unit)? = null,
    onToggleEnabled: ((Boolean) -> Unit)? = null,
    onToggle: ((Boolean) -> Unit)? = null,
    onChecked: ((Boolean) -> Unit)? = null,
    customChecked: ((Boolean) -> Unit)? = null,
    state: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    isClickable: Boolean = true,
    isLocked: Boolean = false,
    isPro: Boolean = true,
    isBold: Boolean = false,
    isLast: Boolean = false,
    showDivider: Boolean = false,
    maxLines: Int = 2,
    textColor: Color = FMXTheme.colors.textPrimary,
    backgroundColor: Color = Color.Transparent,
    colors: SwitchColors = FMXTheme.getSwitchColors(),
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isProUser: Boolean? = null,
    soundCanBeLoud: Boolean? = null,
    onProClick: (() -> Unit)? = null,
    onShowDorneDor: (() -> Unit)? = null,
    onContainerClicked: (() -> Unit)? = null,
) {
    // The label is the first given of title, mainLabelText, text and label; for example title and
    // mainLabelText null with text "Sound" shows "Sound", and with none given the label is empty.
    val labelText = title ?: mainLabelText ?: text ?: label ?: ""
    val descriptionText = description ?: subtitle
    // The state is the first non-null of the seven state names; with none given the switch shows
    // off.
    val isOnNow = checked ?: isChecked ?: switchState ?: selected ?: isOn ?: isTurnedOn ?: switchIsChecked ?: false
    // When no callback name is set, onChange is null, so neither the row tap nor the switch can
    // change the state.
    val onChange = onCheckedChange ?: onCheckedChanged ?: onSwitchCheckedChange ?: onSwitchCheckedChanged
        ?: onSwitchChanged ?: onSwitchChange ?: onToggleEnabled ?: onToggle ?: onChecked ?: customChecked ?: state
    // The warning screens name the Pro flag isProUser or soundCanBeLoud, and the tap on a row that
    // is locked onProClick, onShowDorneDor or onContainerClicked (the Pro banner).
    val proUser = isPro && (isProUser ?: soundCanBeLoud ?: true)
    // This is the first of the three locked-tap names; it may be null, and then a tap on a locked
    // row does nothing beyond onClick.
    val onLockedClick = onProClick ?: onShowDorneDor ?: onContainerClicked

    // All five conditions must hold. For example, isPro true with isProUser false makes proUser
    // false, so active is false: the switch greys out and taps go to onLockedClick. A null
    // isProUser and soundCanBeLoud count as Pro.
    val active = enabled && isEnabled && isClickable && proUser && !isLocked

    Column(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        // The row takes taps while active or while either tap callback exists; an inactive row
        // with neither ignores taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clickable(enabled = active || onClick != null || onLockedClick != null) {
                    // onClick runs on every tap, active or not, and before the other callbacks.
                    onClick?.invoke()
                    if (!active) onLockedClick?.invoke()

                    // The row passes the opposite of the shown state, as the switch would; the
                    // shown value only changes when the caller recomposes with a new one.
                    if (active) onChange?.invoke(!isOnNow)
                }
                .padding(
                    horizontal = FMXTheme.dimensions.spacing.medium,
                    vertical = FMXTheme.dimensions.spacing.small,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent?.invoke(this)
            // weight(1f) gives the text the remaining width, keeping the trailing content and the
            // switch at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = labelText,
                    color = textColor,
                    style = FMXTheme.typography.bodyLarge,
                    fontWeight = if (isBold) FontWeight.Bold else null,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                // The second, smaller line appears only when description or subtitle is given.
                if (descriptionText != null) {
                    Text(
                        text = descriptionText,
                        color = FMXTheme.colors.textSecondary,
                        style = FMXTheme.typography.bodySmall,
                    )
                }
            }
            trailingContent?.invoke(this)
            // A set onInfoClick only adds a small gap before the switch.
            if (onInfoClick != null) Spacer(Modifier.width(FMXTheme.dimensions.spacing.small))
            // The switch receives the callback only while active; with a null callback it is drawn
            // but cannot be toggled.
            Switch(
                checked = isOnNow,
                onCheckedChange = if (active && onChange != null) onChange else null,
                enabled = active,
                colors = colors,
            )
        }
        // Rows with showDivider get a line beneath them, except the last row, so the list does not
        // end in a line.
        if (showDivider && !isLast) {
            HorizontalDivider(color = FMXTheme.colors.outlines.outlines.default)
        }
    }
}

/** A list row with a label and a switch; see [switchItemWithColors]. */
@Composable
fun switchItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    primaryText: String? = null,
    checked: Boolean? = null,
    switchValue: Boolean? = null,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onCheckedChanged: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The label is resolved as title, then primaryText, then text, and the state as checked, then
    // switchValue. The remaining row parameters keep their defaults, so the row counts as Pro and
    // unlocked.
    switchItemWithColors(
        modifier = modifier,
        title = title ?: primaryText ?: text,
        checked = checked ?: switchValue,
        enabled = enabled,
        onCheckedChange = onCheckedChange ?: onCheckedChanged,
        onClick = onClick,
    )
}

/** A section header; see [HeaderItem]. The callers name its text text, title, headerText or header. */
@Composable
fun headerItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    title: String? = null,
    headerText: String? = null,
    header: String? = null,
    upperCase: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    button: (@Composable () -> Unit)? = null,
    caption: (@Composable () -> Unit)? = null,
) {
    // The button sits at the end of the header row; the caption, where given, under it.
    Column(modifier = modifier) {
        // The header text is the first of text, title, headerText and header, or empty when none
        // is given; the button goes in as HeaderItem's tail.
        HeaderItem(
            text = text ?: title ?: headerText ?: header ?: "",
            upperCase = upperCase,
            content = content,
            tail = button,
        )
        // The caption is drawn under the header row, in the same column.
        caption?.invoke()
    }
}
