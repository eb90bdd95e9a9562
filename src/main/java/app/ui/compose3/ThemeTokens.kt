/*
 * Exposes theme tokens as top-level composable reads under the many names their callers use, so
 * several functions return the same token. Every one except roundedClip is ReadOnlyComposable: it
 * only reads FMXTheme and creates no composition group. Changing a token in the theme changes
 * every alias at once. Changing one alias here changes only its own callers.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import theme3.FMXTheme

/** Clips to the theme's medium corner radius. */
@Composable
fun Modifier.roundedClip(): Modifier = clip(RoundedCornerShape(FMXTheme.dimensions.radius.medium))

/**
 * A property with a composable getter. It returns the same medium spacing as spacing() and the
 * padding functions below it.
 */
val spacing: Dp
    @Composable @ReadOnlyComposable get() = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun spacing(): Dp = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun defaultSpacing(): Dp = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun verticalSpacing(): Dp = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun horizontalScreenPadding(): Dp = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun screenHorizontalPadding(): Dp = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun settingsHorizontalPadding(): Dp = FMXTheme.dimensions.spacing.medium

@Composable @ReadOnlyComposable
fun getTopSpacing(): Dp = FMXTheme.dimensions.spacing.medium

/**
 * Returns the small spacing as a Dp, not a float.
 */
@Composable @ReadOnlyComposable
fun getThemeFloat(): Dp = FMXTheme.dimensions.spacing.small

/**
 * Each Arrangement alias spaces children by a theme gap: defaultSpacing and verticalSpacing by
 * medium, itemSpacing by small.
 */
@Composable @ReadOnlyComposable
fun Arrangement.defaultSpacing(): Arrangement.HorizontalOrVertical = spacedBy(FMXTheme.dimensions.spacing.medium)

@Composable @ReadOnlyComposable
fun Arrangement.verticalSpacing(): Arrangement.HorizontalOrVertical = spacedBy(FMXTheme.dimensions.spacing.medium)

@Composable @ReadOnlyComposable
fun Arrangement.itemSpacing(): Arrangement.HorizontalOrVertical = spacedBy(FMXTheme.dimensions.spacing.small)

/**
 * Among the font sizes, description and default share regular, while bodyFontSize and bodyTextSize
 * share body.
 */
@Composable @ReadOnlyComposable
fun titleFontSize(): TextUnit = FMXTheme.dimensions.fontSizes.title

@Composable @ReadOnlyComposable
fun descriptionFontSize(): TextUnit = FMXTheme.dimensions.fontSizes.regular

@Composable @ReadOnlyComposable
fun bodyFontSize(): TextUnit = FMXTheme.dimensions.fontSizes.body

@Composable @ReadOnlyComposable
fun bodyTextSize(): TextUnit = FMXTheme.dimensions.fontSizes.body

@Composable @ReadOnlyComposable
fun defaultFontSize(): TextUnit = FMXTheme.dimensions.fontSizes.regular

/**
 * The property and the function of the same name both read the caption size.
 */
val captionFontSize: TextUnit
    @Composable @ReadOnlyComposable get() = FMXTheme.dimensions.fontSizes.caption

@Composable @ReadOnlyComposable
fun captionFontSize(): TextUnit = FMXTheme.dimensions.fontSizes.caption

/**
 * Taken from the typography, not from the dimensions like the sizes above.
 */
@Composable @ReadOnlyComposable
fun titleLineHeight(): TextUnit = FMXTheme.typography.titleMedium.lineHeight

/**
 * Among the colour aliases, themeColor and secondaryTextColor read textSecondary; every other text
 * alias here reads textPrimary.
 */
@Composable @ReadOnlyComposable
fun currentTextColor(): Color = FMXTheme.colors.textPrimary

val primaryTextColor: Color
    @Composable @ReadOnlyComposable get() = FMXTheme.colors.textPrimary

@Composable @ReadOnlyComposable
fun primaryTextColor(): Color = FMXTheme.colors.textPrimary

@Composable @ReadOnlyComposable
fun secondaryTextColor(): Color = FMXTheme.colors.textSecondary

@Composable @ReadOnlyComposable
fun titleColor(): Color = FMXTheme.colors.textPrimary

@Composable @ReadOnlyComposable
fun textColor(): Color = FMXTheme.colors.textPrimary

@Composable @ReadOnlyComposable
fun themeColor(): Color = FMXTheme.colors.textSecondary

@Composable @ReadOnlyComposable
fun getThemeColorValue(): Color = FMXTheme.colors.textPrimary

/**
 * The accent colour, the same token that getPrimaryColor reads.
 */
@Composable @ReadOnlyComposable
fun primaryColor(): Color = FMXTheme.colors.accentPrimary

/**
 * Both backgrounds read the same token as the drop-down menu's MiscUtils.backgroundColor.
 */
@Composable @ReadOnlyComposable
fun settingsBackgroundColor(): Color = FMXTheme.colors.permissions.abstracts.low

@Composable @ReadOnlyComposable
fun screenBackgroundColor(): Color = FMXTheme.colors.permissions.abstracts.low
