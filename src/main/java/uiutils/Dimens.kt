package uiutils

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent sizes in pixels of the device's screen. */
object Dimens {
    fun dpToPx(dp: Int): Int = dpToPx(dp.toDouble())

    fun dpToPx(dp: Double): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun toPixels(dp: Int): Int = dpToPx(dp)
}
