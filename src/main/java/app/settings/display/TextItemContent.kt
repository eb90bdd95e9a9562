/*
 * Fills the trailing part of a display settings row: pro users see the localized on/off text for
 * the current night mode, and other users see a small pro label instead.
 */
package app.settings.display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels
import composables.texts.TextFont
import language.stringResourceLocale
import theme2.LocalColors

/**
 * isPro is fixed when the object is built, but nightModeState is read during composition, so only
 * the mode text follows later state changes.
 */
class TextItemContent(
    private val isPro: Boolean,
    val nightModeState: State<DisplaysViewModel.DisplayUIState>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (isPro) {
            // The resource id comes from the mode value itself, so each NightModeTypes entry picks
            // its own string.
            val text = stringResourceLocale(resId = nightModeState.value.nightModeTypes.onOffResId)
            Text(
                text = text,
                modifier = Modifier,
                color = LocalColors.current.palette.text.primary,
                fontSize = LocalDimensions.current.textSize().body(),
                lineHeight = 21.78.sp,
            )
        } else {
            with(rowScope) {
                ProLabels.ProLabel(
                    modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing().medium()),
                    font = TextFont.CustomFont(
                        TextFont.CustomFont.FontSize.SmallFontSize
                    )
                )
            }
        }
    }
}
