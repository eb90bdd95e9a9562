/*
 * Holds a ready Drawable and returns that same instance, ignoring the Context.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import android.graphics.drawable.Drawable

data class ImageDrawable(val image: Drawable) : DrawableOrRes() {
    override fun asDrawable(context: Context): Drawable {
        return image
    }
}
