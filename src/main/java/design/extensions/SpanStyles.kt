/*
 * Builds a SpanStyle from the receiver by overwriting fifteen span attributes with the values from
 * a TextStyle, so any receiver fields not listed stay as they were.
 */
package design.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

fun SpanStyle.applyTextStyle(other: TextStyle): SpanStyle {
    // Values in other are copied even when unset (such as an unspecified color), so they replace
    // the receiver's values rather than falling back to them.
    return this.copy(
        color = other.color,
        fontSize = other.fontSize,
        fontWeight = other.fontWeight,
        fontStyle = other.fontStyle,
        fontSynthesis = other.fontSynthesis,
        fontFamily = other.fontFamily,
        fontFeatureSettings = other.fontFeatureSettings,
        letterSpacing = other.letterSpacing,
        baselineShift = other.baselineShift,
        textGeometricTransform = other.textGeometricTransform,
        localeList = other.localeList,
        background = other.background,
        textDecoration = other.textDecoration,
        shadow = other.shadow,
        drawStyle = other.drawStyle
    )
}
