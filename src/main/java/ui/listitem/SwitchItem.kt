package ui.listitem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.composables3.defaultItem
import app.ui.composables3.textAndDescriptionItem
import app.ui.dimens.LocalDimensions
import palette.defaultTextColor
import theme2.LocalFmxColors

/**
 * Switch item - Used for boolean settings
 *
 * A list item with a switch control for toggling boolean values.
 * Without Pro the switch is shown as off and can't be turned on.
 *
 * @param modifier Modifier
 * @param onCheckedChange Called when the switch value changes
 * @param onClick Called when the item is clicked
 * @param text Main text
 * @param checked Whether the switch is checked
 */
@Composable
fun ProSwitchItem(
	modifier: Modifier = Modifier,
	onCheckedChange: (Boolean) -> Unit,
	onClick: (() -> Unit)? = null,
	text: String,
	checked: Boolean,
	enabled: Boolean = true,
	compact: Boolean = true,
	lines: Int = 2,
	isPro: Boolean,
) {
	textAndDescriptionItem(
		modifier = modifier,
		text = text,
		leadingContent = {
			if (!isPro) {
				// This icon appears only when isPro is false, marking the item as needing Pro.
				Icon(
                    tint = LocalFmxColors.current.accentAndroid,
                    imageVector = Icons.Default.Medication,
					contentDescription = null,
				)
			}
		},
		trailingContent = {
			Row {
				// The switch shows on only when isPro is true. Without Pro, an attempt to turn it
				// on reports false, so the caller's state can never become true.
				Switch(
					checked = checked && isPro,
					onCheckedChange = {
						if (it && !isPro) onCheckedChange(false) else onCheckedChange(it)
					},
					colors = SwitchDefaults.colors(
						checkedThumbColor = LocalFmxColors.current.accentTextOnPrimary,
    					checkedTrackColor = LocalFmxColors.current.accentPrimary,
					),
				)
			}
		},
		lines = lines,
		onClick = {
			if (!isPro) {
				// Without Pro, a row tap always reports false instead of toggling. This keeps the
				// row consistent with the switch.
				onCheckedChange(false)
			} else {
				onCheckedChange(!checked)
			}

			onClick?.invoke()
		},
	)
}

@Composable
fun SwitchItem(
	modifier: Modifier,
	onCheckedChange: (Boolean) -> Unit,
	checked: Boolean,
	content: @Composable RowScope.() -> Unit,
	header: @Composable () -> Unit,
	enabled: Boolean = true,
	compact: Boolean = true,
	interactive: Boolean = true,
) {
	// A tap anywhere on the row reports !checked when the item is enabled and interactive.
	defaultItem(
		modifier = modifier,
		onClick = { if (enabled && interactive) onCheckedChange(!checked) },
		content = content,
		header = header,
		compact = compact,
		trailingContent = {
			Row (
				modifier = Modifier.fillMaxWidth()
			) {
				Spacer(modifier = Modifier.weight(1f))

				Switch(
					checked = checked,
					onCheckedChange = onCheckedChange,
					enabled = enabled && interactive,
					colors = SwitchDefaults.colors(
						checkedThumbColor = LocalFmxColors.current.accentTextOnPrimary,
    					checkedTrackColor = LocalFmxColors.current.accentPrimary,
					),
				)
			}
		}
	)
}

@Composable
fun SwitchItem(
	modifier: Modifier = Modifier,
	horizontalPadding: Dp = LocalDimensions.current.listItem.horizontalPadding,
	verticalPadding: Dp = LocalDimensions.current.listItem.verticalPadding,
	onCheckedChange: (Boolean) -> Unit,
	content: @Composable RowScope.() -> Unit,
	checked: Boolean,
	compact: Boolean = true,
	enabled: Boolean = true,
	showDivider: Boolean = false,
	interactive: Boolean = true,
) {
	// A row tap toggles only under the same enabled && interactive condition that enables the
	// switch, so both agree.
	defaultItem(
		modifier = modifier,
		content = content,
		onClick = { if (enabled && interactive) onCheckedChange(!checked) },
		horizontalPadding = horizontalPadding,
		verticalPadding = verticalPadding,
		showDivider = showDivider,
		compact = compact,
		trailingContent = {
			Row (
				modifier = Modifier.fillMaxWidth()
			) {
				// The weighted spacer fills the full-width row and pushes the switch to the
				// trailing edge.
				Spacer(modifier = Modifier.weight(1f))

				Switch(
					checked = checked,
					onCheckedChange = onCheckedChange,
					enabled = enabled && interactive,
					colors = SwitchDefaults.colors(
						checkedThumbColor = LocalFmxColors.current.accentTextOnPrimary,
    					checkedTrackColor = LocalFmxColors.current.accentPrimary,
					),
				)
			}
		}
	)
}

@Composable
fun SwitchItem(
	modifier: Modifier = Modifier,
	onCheckedChange: (Boolean) -> Unit,
	onClick: (() -> Unit)? = null,
	text: String,
	textColor: Color = defaultTextColor(),
	checked: Boolean,
	enabled: Boolean = true,
	leadingContent: (@Composable RowScope.() -> Unit)? = null,
	compact: Boolean = true,
	interactive: Boolean = true,
	lines: Int = 2,
    accentColor: Color = LocalFmxColors.current.accents.primary.base,
) {
	// The caller's onClick runs first and runs even when the item is disabled or not interactive.
	// The toggle only happens when both are true.
	textAndDescriptionItem(
		modifier = modifier,
		text = text,
		textColor = textColor,
		leadingContent = leadingContent,
		trailingContent = {
			Row {
				// This keeps a fixed gap between the text and the switch.
				Spacer(modifier = Modifier.width(LocalDimensions.current.spaceMedium))

				// This reports !checked rather than the switch's own value, so the switch and the
				// row tap toggle from the same current state.
				Switch(
					checked = checked,
					enabled = enabled && interactive,
					onCheckedChange = { onCheckedChange(!checked) },
					colors = SwitchDefaults.colors(
						checkedThumbColor = LocalFmxColors.current.accentTextOnPrimary,
    					checkedTrackColor = accentColor,
					),
				)
			}
		},
	    lines = lines,
		enabled = enabled,
		compact = compact,
		onClick = {
			onClick?.invoke()

			if (enabled && interactive) onCheckedChange(!checked)
		},
	)
}

/**
 * A switch row for the callers that name the label, the state and the change callback in other
 * ways (the first one given is used), on [switchItemWithColors]. [onSwitchLabel] (shown while
 * [showSwitchLabel]) and [enabledState] are drawn beside the switch, e.g. the Pro label. The
 * toggle goes to the caller whether or not the user has Pro ([isPro]): the callers send a user
 * without Pro to the Pro offer themselves.
 */
@Composable
fun SwitchItem(
	modifier: Modifier = Modifier,
	title: String? = null,
	text: String? = null,
	titleText: String? = null,
	checked: Boolean? = null,
	isChecked: Boolean? = null,
	isOn: Boolean? = null,
	selected: Boolean? = null,
	onCheckedChange: ((Boolean) -> Any?)? = null,
	onToggle: ((Boolean) -> Any?)? = null,
	onChange: ((Boolean) -> Any?)? = null,
	isPro: Boolean = true,
	showDivider: Boolean = false,
	showSwitchLabel: Boolean = false,
	onSwitchLabel: (@Composable RowScope.() -> Unit)? = null,
	enabledState: (@Composable RowScope.() -> Unit)? = null,
) {
	switchItemWithColors(
		modifier = modifier,
		title = title ?: titleText ?: text,
		checked = checked ?: isChecked ?: isOn ?: selected ?: false,
		onCheckedChange = (onCheckedChange ?: onToggle ?: onChange)?.let { change -> { value: Boolean -> change(value) } },
		showDivider = showDivider,
		trailingContent = {
			if (showSwitchLabel) onSwitchLabel?.invoke(this)
			enabledState?.invoke(this)
		},
	)
}
