/*
 * Exposes the dp extension conversions as static methods for Java callers; each one forwards its
 * argument unchanged.
 */
package app.flow

import android.content.Context
import app.core.coroutines.dpToPixels
import app.core.coroutines.dpToPx

object DpConverter {
    @JvmStatic
    fun dpToPx(dp: Number, context: Context): Float = dp.dpToPx(context)

    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.dpToPx()

    /**
     * Unlike dpToPx, this returns whole pixels.
     */
    @JvmStatic
    fun dpToPixels(dp: Number): Int = dp.dpToPixels()
}
