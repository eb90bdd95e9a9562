/*
 * Gives extra names for the theme's three composition locals (FmxColors, Dimensions, Typography)
 * and for FMXTheme itself, plus styles derived from Material's type scale. The composable
 * accessors just read .current, so they return whatever the nearest provider set; the Typography
 * extensions and the three style helpers are plain functions usable outside composition.
 */
package theme3

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import theme2.ColorResources
import theme2.FmxColors

/**
 * Returns AppTypography's local itself, not its current value, so it can be used to provide a
 * typography as well as read one.
 */
val LocalTypography: ProvidableCompositionLocal<Typography> get() = AppTypography.LocalTypography

val fmxFontFamily: FontFamily get() = AppTypography.interFontFamily

/** The theme's composition locals under one name. */
object ThemeLocals {
    /**
     * This and LocalThemeColors are the same local; providing through either changes what both
     * read.
     */
    @JvmField val LocalColors: ProvidableCompositionLocal<FmxColors> = ColorResources.LocalFmxColors
    @JvmField val LocalThemeColors: ProvidableCompositionLocal<FmxColors> = ColorResources.LocalFmxColors
    /**
     * The full path is needed because inside this object the bare name would resolve to this
     * field.
     */
    @JvmField val LocalDimensions: ProvidableCompositionLocal<Dimensions> = app.ui.dimens.LocalDimensions.dimensions
    /**
     * Java sees this getter as localDimensionsLocal(); it returns the same local as the field
     * above.
     */
    val localDimensions: ProvidableCompositionLocal<Dimensions>
        @JvmName("localDimensionsLocal") get() = app.ui.dimens.LocalDimensions.dimensions
}

@Composable @ReadOnlyComposable
fun themeColors(): FmxColors = ColorResources.LocalFmxColors.current

@Composable @ReadOnlyComposable
fun appTheme(): FmxColors = ColorResources.LocalFmxColors.current

val appColors: FmxColors
    @Composable @ReadOnlyComposable get() = ColorResources.LocalFmxColors.current

@Composable @ReadOnlyComposable
fun themeDimensions(): Dimensions = LocalDimensions.current

@Composable @ReadOnlyComposable
fun currentDimensions(): Dimensions = LocalDimensions.current

@Composable @ReadOnlyComposable
fun fmxTheme(): Dimensions = LocalDimensions.current

@Composable @ReadOnlyComposable
fun themeValues(): Dimensions = LocalDimensions.current

@Composable @ReadOnlyComposable
fun fmxSizes(): Dimensions = LocalDimensions.current

@Composable @ReadOnlyComposable
fun themeShapes(): Dimensions = LocalDimensions.current

@Composable @ReadOnlyComposable
fun currentTypography(): Typography = AppTypography.LocalTypography.current

/**
 * Not composable: it hands back the FMXTheme object, whose getters still need a composition to
 * read values.
 */
fun currentTheme(): FMXTheme = FMXTheme

fun appThemeValues(): FMXTheme = FMXTheme

/** Styles beyond Material's type scale, each derived from the scale's nearest style. */
val Typography.body: TextStyle get() = bodyMedium
val Typography.buttonText: TextStyle get() = labelLarge
val Typography.itemTitle: TextStyle get() = titleSmall
val Typography.titleStyle: TextStyle get() = titleMedium
val Typography.priceLabel: TextStyle get() = titleLarge
/**
 * Copies keep every other attribute of the base style; for example, valueStyle is bodyLarge with
 * only the weight raised to W600. Each access builds a new copy.
 */
val Typography.valueStyle: TextStyle get() = bodyLarge.copy(fontWeight = FontWeight.W600)
val Typography.semiShort: TextStyle get() = bodySmall.copy(fontWeight = FontWeight.W600)
/**
 * Forces 12 sp and regular weight over bodySmall, whatever size the scale gives it.
 */
val Typography.smallRegular12: TextStyle get() = bodySmall.copy(fontSize = 12.sp, fontWeight = FontWeight.W400)
val Typography.landscapeTitle: TextStyle get() = titleLarge.copy(fontWeight = FontWeight.W700)
val Typography.landscapeTitleMultiline: TextStyle get() = titleMedium.copy(fontWeight = FontWeight.W700)

val appDimensions: Dimensions
    @Composable @ReadOnlyComposable get() = LocalDimensions.current

/**
 * The parentheses pick AppTypography's member extension titleSmall(), brought into scope by with,
 * not Material's titleSmall property; the two below do the same.
 */
fun titleSmall(typography: Typography): TextStyle = with(AppTypography) { typography.titleSmall() }

fun titleMedium(typography: Typography): TextStyle = with(AppTypography) { typography.titleMedium() }

fun headlineMedium(typography: Typography): TextStyle = with(AppTypography) { typography.headlineMedium() }

/** The default gap between a block and the text below it (medium spacing). */
@Composable @ReadOnlyComposable
fun defaultPadding(): androidx.compose.ui.unit.Dp = LocalDimensions.current.spacing.medium

/** The theme's regular text size. */
@Composable @ReadOnlyComposable
fun getThemeFontSize(): androidx.compose.ui.unit.TextUnit = LocalDimensions.current.fontSizes.regular
