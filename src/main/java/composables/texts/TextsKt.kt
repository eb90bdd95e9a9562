/*
 * Themed text composables built on Material3 Text. ScalingText hides its text until a
 * ShrinkOnOverflow layout callback sets a ready flag, and it shares its remembered font size, line
 * height and line-limit state with that callback, so values written there take effect on the next
 * recomposition. The other functions pass fixed weights, line heights and line limits, and read
 * colors and sizes from LocalColors and LocalDimensions; TextCause delegates to the single-line
 * scrolling TextCauseMarquee.
 */
@file:JvmName("TextsKt")

package composables.texts

import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme2.LocalColors
import app.ui.dimens.LocalDimensions

@Composable
public fun ScalingText(
    modifier: Modifier = Modifier,
    text: String,
    minFontSize: TextUnit = 10.sp,
    maxLines: Int,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = style.fontSize
) {
    // The remember calls have no keys, so these states keep their first values even when fontSize,
    // lineHeight, text or maxLines change later; only the callback writes them afterwards.
    val mFontSize = remember { mutableStateOf(fontSize) }
    val mLineHeight = remember { mutableStateOf(lineHeight) }
    // A text without spaces is limited to a single line
    val mLimit = remember { mutableIntStateOf(if (text.split(" ").size == 1) 1 else maxLines) }
    val mReadyToDraw = remember { mutableStateOf(false) }
    // Drawing is skipped until mReadyToDraw becomes true, but layout still runs, so the Text takes
    // its measured space while invisible.
    val mModifier = modifier.drawWithContent { if (mReadyToDraw.value) drawContent() }
    // Forces paragraph line breaking whatever lineBreak the caller's style carries.
    val mStyle = style.copy(lineBreak = LineBreak.Paragraph)
    // Keyed on the inputs the callback is built from, so a changed limit or size yields a new
    // callback while the state holders persist.
    val onTextLayout = remember(minFontSize, lineHeight, maxLines, fontSize) {
        ShrinkOnOverflow(
            minFontSize,
            lineHeight,
            maxLines,
            fontSize,
            mReadyToDraw,
            mFontSize,
            mLineHeight,
            mLimit
        )
    }
    Text(
        text,
        modifier = mModifier,
        color = color,
        fontSize = mFontSize.value,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = mLineHeight.value,
        overflow = TextOverflow.Ellipsis,
        softWrap = softWrap,
        maxLines = mLimit.value,
        onTextLayout = onTextLayout,
        style = mStyle
    )
}



@Composable
public fun TextCause(modifier: Modifier = Modifier, text: String) {
    TextCauseMarquee(
        modifier = modifier,
        text = text,
        weight = FontWeight.W500,
        fontSize = LocalDimensions.current.textSizes.body,
        lineHeight = 26.sp,
        color = LocalColors.current.textColors.primary,
    )
}

@Composable
public fun TextCauseMarquee(
    modifier: Modifier,
    text: String,
    weight: FontWeight,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    color: Color,
) {
    Text(
        text = text,
        modifier = modifier.basicMarquee(),
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        lineHeight = lineHeight,
        maxLines = 1,
    )
}



@Composable
public fun TextDistance(modifier: Modifier = Modifier, distanceText: String) {
    // No overflow is set, so text past one line is clipped rather than ellipsized.
    Text(
        text = distanceText,
        modifier = modifier,
        color = LocalColors.current.reportColors.text.distance,
        fontSize = LocalDimensions.current.textSizes.distance,
        fontWeight = FontWeight.W600,
        lineHeight = 31.sp,
        maxLines = 1,
    )
}

@Composable
public fun TextReportDescription(modifier: Modifier = Modifier, text: String) {
    // Text past two lines is clipped with the default overflow.
    Text(
        text = text,
        modifier = modifier,
        color = LocalColors.current.reportColors.text.description,
        fontSize = LocalDimensions.current.textSizes.body,
        fontWeight = FontWeight.W500,
        lineHeight = 30.sp,
        maxLines = 2,
    )
}
