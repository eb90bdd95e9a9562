package theme3

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.media3.extractor.mp3.b
import app.icons.DimensionsLocals
import app.icons.SheetHolder
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import app.ui2.ThemeHelper
import theme2.AppColors
import theme2.ColorResources

/**
 * Each getter reads a CompositionLocal, so it can only run during composition and returns the
 * nearest provided value.
 */
object AppTheme {
    @Composable
    fun getColors(): AppColors = ColorResources.LocalAppColors.current

    @Composable
    fun getDimensions(): Dimensions = LocalDimensions.current

    @Composable
    fun getTypography(): Typography = AppTypography.LocalTypography.current

    @Composable
    fun getIconography(): SheetHolder = DimensionsLocals.DimensionsLocal.current

    /**
     * The thumb takes the current text colour in every state. The checked track is b.a() at 0.8
     * alpha, the disabled checked track at full alpha. Unchecked track and border use
     * switchTrack().unchecked() whether enabled or not.
     */
    @Composable
    fun getSwitchColors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = ThemeHelper.currentTextColor(),
        checkedIconColor = b.a(),
        checkedTrackColor = b.a().copy(0.8f),
        checkedBorderColor = b.a(),
        uncheckedThumbColor = ThemeHelper.currentTextColor(),
        uncheckedIconColor = b.a(),
        uncheckedTrackColor = getColors().switchTrack().unchecked(),
        uncheckedBorderColor = getColors().switchTrack().unchecked(),
        disabledCheckedThumbColor = ThemeHelper.currentTextColor(),
        disabledCheckedIconColor = b.a(),
        disabledCheckedTrackColor = b.a(),
        disabledCheckedBorderColor = b.a(),
        disabledUncheckedThumbColor = ThemeHelper.currentTextColor(),
        disabledUncheckedIconColor = b.a(),
        disabledUncheckedTrackColor = getColors().switchTrack().unchecked(),
        disabledUncheckedBorderColor = getColors().switchTrack().unchecked(),
    )
}
