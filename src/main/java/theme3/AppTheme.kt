package theme3

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.icons.DimensionsLocals
import app.icons.SheetHolder
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import theme2.AppColors
import theme2.ColorResources
import kotlinx.coroutines.flow.StateFlow
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow

/**
 * Each getter reads a CompositionLocal, so it can only run during composition and returns the
 * nearest provided value.
 */
object AppTheme {
    val colors: AppColors
        @Composable @JvmName("currentColors") get() = getColors()

    val dimensions: Dimensions
        @Composable @JvmName("currentDimensions") get() = getDimensions()

    val typography: Typography
        @Composable @JvmName("currentTypography") get() = getTypography()

    val current: AppTheme get() = this

    /** The body text style of the theme's typography. */
    val bodyTextStyle: TextStyle
        @Composable @JvmName("currentBodyTextStyle") get() = getTypography().bodyLarge

    fun current(): AppTheme = this

    @Composable
    fun colors(): AppColors = getColors()

    @JvmStatic @Composable
    fun getColors(): AppColors = ColorResources.LocalAppColors.current

    @JvmStatic @Composable
    fun getDimensions(): Dimensions = LocalDimensions.current

    @JvmStatic @Composable
    fun getTypography(): Typography = AppTypography.LocalTypography.current

    @Composable
    fun getIconography(): SheetHolder = DimensionsLocals.DimensionsLocal.current

    /**
     * The thumb takes the current text colour in every state. The checked track is the accent at
     * 0.8 alpha, the disabled checked track at full alpha. Unchecked track and border use the
     * default outline whether enabled or not.
     */
    @Composable
    fun getSwitchColors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = getColors().textPrimary,
        checkedIconColor = getColors().accentPrimary,
        checkedTrackColor = getColors().accentPrimary.copy(0.8f),
        checkedBorderColor = getColors().accentPrimary,
        uncheckedThumbColor = getColors().textPrimary,
        uncheckedIconColor = getColors().accentPrimary,
        uncheckedTrackColor = getColors().outlines.outlines.default,
        uncheckedBorderColor = getColors().outlines.outlines.default,
        disabledCheckedThumbColor = getColors().textPrimary,
        disabledCheckedIconColor = getColors().accentPrimary,
        disabledCheckedTrackColor = getColors().accentPrimary,
        disabledCheckedBorderColor = getColors().accentPrimary,
        disabledUncheckedThumbColor = getColors().textPrimary,
        disabledUncheckedIconColor = getColors().accentPrimary,
        disabledUncheckedTrackColor = getColors().outlines.outlines.default,
        disabledUncheckedBorderColor = getColors().outlines.outlines.default,
    )
}

/** The app's theme around content, as [app.theme.AppTheme]: dark while the given flow holds true. */
@Composable
fun AppTheme(
    darkThemeFlow: StateFlow<Boolean> = DarkThemeFlow.darkThemeFlow,
    content: @Composable () -> Unit,
) = app.theme.AppTheme(darkThemeFlow, content)
