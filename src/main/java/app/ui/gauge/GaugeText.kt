package app.ui.gauge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import composables.texts.ScalingText
import theme2.LocalFmxColors

/**
 * [ScalingText] in the form the speed signs call it: the text sizes as [GaugeStyle] (Java) holds them, packed
 * TextUnits, shrinking from [maxTextSize] to [minTextSize] until the text fits, in [style] colour.
 */
@Composable
internal fun ScalingText(
    modifier: Modifier = Modifier,
    text: String,
    minTextSize: Long,
    maxLines: Int,
    style: Color,
    maxTextSize: Long,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
) {
    ScalingText(
        modifier = modifier,
        text = text,
        minFontSize = unpackTextUnit(minTextSize),
        maxLines = maxLines,
        color = style,
        fontWeight = fontWeight,
        textAlign = textAlign,
        fontSize = unpackTextUnit(maxTextSize),
    )
}

/** A TextUnit from its packed form (the unit type in the high bits, the value's float bits in the low 32). */
internal fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * The hectometer marker's content: the value centred on one line in the marker's text style, with a decimal comma
 * when [enabled].
 */
@Composable
internal fun HectometerMarkerContent(style: RoadSignStyle, enabled: Boolean, value: Float) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            val text = value.toString().let { if (enabled) it.replace('.', ',') else it }
            Text(
                text = text,
                modifier = Modifier.padding(style.textPaddingValues),
                color = LocalFmxColors.current.textColors.defaultColor,
                fontSize = style.textFontSize,
                fontWeight = FontWeight.W700,
                lineHeight = style.textLineHeight,
                maxLines = 1,
            )
        }
    }
}
