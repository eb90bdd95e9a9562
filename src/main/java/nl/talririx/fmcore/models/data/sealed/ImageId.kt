/*
 * Keeps a drawable resource id and loads it through the given Context on every asDrawable call, so
 * the context's theme applies.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

data class ImageId(@DrawableRes val id: Int) : DrawableOrRes() {
    override fun asDrawable(context: Context): Drawable? {
        return context.getDrawable(id)
    }
}
