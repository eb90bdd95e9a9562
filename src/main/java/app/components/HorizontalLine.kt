/*
 * Draws a horizontal rule: a box filling the width at the given height, filled with one colour.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A full-width band of [color], [height] high. */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier, color: Color, height: Dp) {
    // The caller's modifier comes first, so any padding it adds lies outside the coloured
    // background.
    Box(modifier.fillMaxWidth().height(height).background(color))
}
