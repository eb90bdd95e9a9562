package settings

import androidx.compose.runtime.Composable
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont

/**
 * The Pro label beside a settings row of a Pro feature; a user who has Pro (isPro) sees none.
 */
@Composable
fun ProBadge(isPro: Boolean = false) {
    if (!isPro) ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
}
