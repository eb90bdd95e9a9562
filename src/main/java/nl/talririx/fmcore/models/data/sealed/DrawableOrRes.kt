/*
 * A sealed image source that is turned into a Drawable against a Context; the companion invoke
 * overloads let DrawableOrRes(drawable) or DrawableOrRes(id) pick ImageDrawable or ImageId.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import android.graphics.drawable.Drawable

sealed class DrawableOrRes {
    companion object {
        operator fun invoke(image: Drawable): DrawableOrRes = ImageDrawable(image)
        operator fun invoke(id: Int): DrawableOrRes = ImageId(id)
    }

    abstract fun asDrawable(context: Context): Drawable?
}
