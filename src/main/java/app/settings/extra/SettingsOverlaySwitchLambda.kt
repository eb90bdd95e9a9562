/*
 * Shows a Pro label in small custom font with medium horizontal spacing. The RowScope receiver
 * means it can only be called from inside a Row.
 */
package app.settings.extra

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.TextFont

@Composable
fun RowScope.SettingsOverlaySwitchLambda() {
	ProLabels.ProLabel(
		modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing.medium),
		font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize),
	)
}
