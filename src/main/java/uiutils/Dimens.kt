package uiutils

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.dimens.LocalDimensions
import kotlin.math.roundToInt

/** Density-independent sizes in pixels of the device's screen. */
object Dimens {
    fun dpToPx(dp: Int): Int = dpToPx(dp.toDouble())

    fun dpToPx(dp: Double): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun toPixels(dp: Int): Int = dpToPx(dp)

    /** The space above a dialog's text field (the theme's medium spacing). */
    @Composable
    fun fieldSpacing(): Dp = LocalDimensions.current.spacing.medium
}
