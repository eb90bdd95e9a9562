package app.ble.viewmodels

import callout.CalloutInfo
import callout.Rect
import callout.TriangleAlignment

/**
 * Positions a popup of the given size within the available area and keeps it inside those bounds.
 */
fun calculatePopupBounds(
    state: CalloutInfo,
    verticalStart: Float,
    horizontalStart: Float,
    buttonSize: Float,
    triangleWidth: Float,
    triangleHeight: Float
): Rect {
    // Any alignment that is neither left nor one of the Right* values takes the above/below
    // branch, including unexpected values.
    val alignment = state.alignment
    if (!state.isLeft() &&
        alignment != TriangleAlignment.RightTop &&
        alignment != TriangleAlignment.RightBottom &&
        alignment != TriangleAlignment.RightCenter
    ) {
        // Placed above or below: the position along the horizontal axis follows the alignment
        var x = (state.horizontalBias * buttonSize).let {
            when (alignment) {
                TriangleAlignment.BottomLeft, TriangleAlignment.TopLeft -> it
                // Right alignments measure the offset from the right edge. With area width 100,
                // popup width 40 and offset 90, x = 90 + 100 - 40 = 150, which the clamp below
                // brings back to 60.
                TriangleAlignment.BottomRight, TriangleAlignment.TopRight -> it + triangleWidth - verticalStart
                else -> (triangleWidth - verticalStart) / 2f + it
            }
        }.coerceAtLeast(0f)
        // Keeps the right edge inside the area. This runs after the zero floor, so a popup wider
        // than the area ends with a negative x.
        if (x + verticalStart > triangleWidth) {
            x = triangleWidth - verticalStart
        }
        val right = verticalStart + x
        // Bottom placement pins the popup to the lower edge of the area; otherwise it sits at the
        // top.
        val y = if (state.isBottom()) triangleHeight - horizontalStart else 0f
        return Rect(x, y, right, horizontalStart + y)
    }

    // Placed beside: the position along the vertical axis follows the alignment
    var y = (state.verticalBias * buttonSize).let {
        when (alignment) {
            TriangleAlignment.LeftTop, TriangleAlignment.RightTop -> it
            TriangleAlignment.LeftBottom, TriangleAlignment.RightBottom -> it + triangleHeight - horizontalStart
            else -> (triangleHeight - horizontalStart) / 2f + it
        }
    }.coerceAtLeast(0f)
    // Same clamp as the horizontal case: the bottom edge stays inside the area, and a popup taller
    // than the area gets a negative y.
    if (y + horizontalStart > triangleHeight) {
        y = triangleHeight - horizontalStart
    }
    val bottom = horizontalStart + y
    // Anything not on the left is pinned to the right edge.
    val x = if (!state.isLeft()) triangleWidth - verticalStart else 0f
    return Rect(x, y, verticalStart + x, bottom)
}
