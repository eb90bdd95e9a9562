/*
 * Draws a horizontal line of the given color and width across the full width of the drawing area
 * at its bottom edge, for use as a draw callback.
 */
package app.composables4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws a line along the bottom edge
class BottomLineDrawer(private val strokeWidth: Dp, private val color: Color) : (DrawScope) -> Unit {
  override fun invoke(p1: DrawScope) {
    // The Dp width is turned into pixels using the density of the DrawScope it runs in.
    val strokeWidthPx = with(p1) { strokeWidth.toPx() }
    val y = p1.size.height
    val start = Offset(0f, y)
    val end = Offset(p1.size.width, y)
    p1.drawLine(color, start, end, strokeWidthPx)
  }
}
