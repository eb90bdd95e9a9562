/*
 * Defines three preset sizes for road sign text. Each preset sets padding, font size, line height
 * and a rounded corner shape. The presets are data classes whose defaults hold the values, so a
 * caller can replace any single value through the constructor or copy.
 */
package app.ui.gauge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Because the class is sealed, Large, Medium and Small are its only subtypes, and a when over a
 * style can be exhaustive.
 */
sealed class RoadSignStyle {

    abstract val textPaddingValues: PaddingValues
    abstract val textFontSize: TextUnit
    /**
     * In every preset the line height is a little larger than the font size: 24/28, 22/27 and
     * 16/19 sp.
     */
    abstract val textLineHeight: TextUnit

    abstract val roundedCornerShape: RoundedCornerShape

    data class Large(
        override val textPaddingValues: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        override val textFontSize: TextUnit = 24.sp,
        override val textLineHeight: TextUnit = 28.sp,
        override val roundedCornerShape: RoundedCornerShape = RoundedCornerShape(12.dp)
    ) : RoadSignStyle()

    data class Medium(
        override val textPaddingValues: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        override val textFontSize: TextUnit = 22.sp,
        override val textLineHeight: TextUnit = 27.sp,
        override val roundedCornerShape: RoundedCornerShape = RoundedCornerShape(8.dp)
    ) : RoadSignStyle()

    /**
     * The vertical padding here is fractional at 4.5 dp, unlike the whole-dp values in the other
     * presets.
     */
    data class Small(
        override val textPaddingValues: PaddingValues = PaddingValues(horizontal = 6.dp, vertical = 4.5.dp),
        override val textFontSize: TextUnit = 16.sp,
        override val textLineHeight: TextUnit = 19.sp,
        override val roundedCornerShape: RoundedCornerShape = RoundedCornerShape(8.dp)
    ) : RoadSignStyle()
}
