/*
 * Wraps an Android Drawable as an Image, with value-style equality over the drawable, width and
 * height.
 */
package image

import android.graphics.drawable.Drawable
import app.shape.Image

class DrawableImage(val drawable: Drawable, override val width: Int, override val height: Int) :
    Image {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableImage) return false

        // For plain Drawables this is an identity check.
        if (drawable != other.drawable) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31; a drawable hash h with width 10 and height 20
        // gives 961h + 330.
        var result = drawable.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawableImage(drawable=$drawable, width=$width, height=$height)"
    }
}
