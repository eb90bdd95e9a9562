/*
 * Holds the colours and stroke width used to draw a crop overlay, with a fixed dark theme;
 * equality and hashing compare by value instead of by identity.
 */
package app.ui.crop

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
class CropStyle(

        val overlayColor: Color,

        val strokeWidth: Dp,

        val handleColor: Color,

        val backgroundColor: Color
) {

    /**
     * Not a constructor parameter, so every instance has the same theme and comparing it never
     * tells two styles apart.
     */
    val cropTheme: CropTheme = CropTheme.Dark

    override fun toString(): String {
        // drawOverlay and drawGrid are literal text here, not stored properties.
        return "CropStyle(" +
                "drawOverlay=true" +
                ", drawGrid=true" +
                ", strokeWidth=$strokeWidth" +
                ", overlayColor=$overlayColor" +
                ", handleColor=$handleColor" +
                ", backgroundColor=$backgroundColor" +
                ", cropTheme=$cropTheme" +
                ")"
    }

    /**
     * Compares the same five values that hashCode folds in, so equal styles also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CropStyle) return false

        if (strokeWidth != other.strokeWidth) return false
        if (overlayColor != other.overlayColor) return false
        if (handleColor != other.handleColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (cropTheme != other.cropTheme) return false

        return true
    }

    override fun hashCode(): Int {
        // 992 folds in the always-true drawOverlay and drawGrid flags: (1 * 31 + 1) * 31
        var result = 992 + strokeWidth.hashCode()
        result = 31 * result + overlayColor.hashCode()
        result = 31 * result + handleColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + cropTheme.hashCode()
        return result
    }
}
