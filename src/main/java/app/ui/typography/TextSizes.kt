package app.ui.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import theme3.FMXTheme

/** Font sizes of the type scale by role, from the theme's typography. */
object TextSizes {
    val body: TextUnit
        @Composable @JvmName("bodySize") get() = FMXTheme.typography.bodyMedium.fontSize

    val button: TextUnit
        @Composable @JvmName("buttonSize") get() = FMXTheme.typography.labelLarge.fontSize

    val title: TextUnit
        @Composable @JvmName("titleSize") get() = FMXTheme.typography.titleMedium.fontSize

    @Composable
    fun body(): TextUnit = FMXTheme.typography.bodyMedium.fontSize

    @Composable
    fun title(): TextUnit = FMXTheme.typography.titleMedium.fontSize

    /** A small label, such as a text action in a top bar. */
    @Composable
    fun label(): TextUnit = FMXTheme.typography.labelMedium.fontSize

    @Composable
    fun subtitle(): TextUnit = FMXTheme.typography.bodySmall.fontSize

    @Composable
    fun large(): TextUnit = FMXTheme.typography.titleLarge.fontSize

    @Composable
    fun getHeaderSize(): TextUnit = FMXTheme.typography.labelMedium.fontSize

    /** The value text at the end of a settings or profile row. */
    @Composable
    fun valueText(): TextUnit = FMXTheme.typography.bodyLarge.fontSize

    /** The value text of a settings row (the same size as [valueText]). */
    @Composable
    fun settingsValue(): TextUnit = valueText()

    val description: TextUnit
        @Composable @JvmName("descriptionSize") get() = FMXTheme.typography.bodySmall.fontSize

    /** A button's label. */
    @Composable
    fun button(): TextUnit = FMXTheme.typography.labelLarge.fontSize

    /** Medium text (dialog bodies). */
    @Composable
    fun medium(): TextUnit = FMXTheme.typography.bodyLarge.fontSize

    /** The line height of a sheet's instruction line (its 22 sp text is the title-large size). */
    val instructionLineHeight: TextUnit
        @Composable @JvmName("instructionLineHeight") get() = FMXTheme.typography.titleLarge.lineHeight

    /** The live speed in its sign, and the smallest size it shrinks to when it doesn't fit. */
    val speed: TextUnit
        @Composable @JvmName("speedSize") get() = FMXTheme.typography.headlineSmall.fontSize

    val minSpeed: TextUnit
        @Composable @JvmName("minSpeedSize") get() = FMXTheme.typography.labelSmall.fontSize
}
