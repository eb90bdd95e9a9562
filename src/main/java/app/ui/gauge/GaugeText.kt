package app.ui.gauge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import composables.texts.ScalingText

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
