package app.topcontent

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.gauge.GaugeStyle

/** The sizes of a top-content message: its text size and line height, the gap around its speed sign, and that sign's style. */
sealed class TopContentStyle(
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val padding: Dp,
    val style: GaugeStyle,
) {
    fun fontSize(): TextUnit = fontSize

    fun lineHeight(): TextUnit = lineHeight

    fun padding(): Dp = padding

    fun style(): GaugeStyle = style

    object LargeTopContentStyle : TopContentStyle(28.sp, 32.sp, 12.dp, GaugeStyle.MediumGaugeStyle.INSTANCE)

    object SmallTopContentStyle : TopContentStyle(22.sp, 26.sp, 8.dp, GaugeStyle.CompactGaugeStyle.INSTANCE)
}
