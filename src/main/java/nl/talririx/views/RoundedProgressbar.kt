/*
 * Shows a two-card progress bar whose foreground card width is animated over 1.5 seconds from a
 * start width toward the part of the background width left after the progress percent. Colors and
 * percent come from styled attributes at construction. animateProgress then runs from init and
 * again through ViewUtils.onLayout, and does nothing until the background card has been measured.
 * The first measured width, in dp, is kept in startWidth as the animation's start, and the
 * animator's frames go to RoundedProgressbarAnimationListener.
 */
package nl.talririx.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.RoundedProgressbarBinding
import rge.tech.usuarios.R
import app.di2.StyleableIds
import app.ui3.RoundedProgressbarAnimationListener
import app.core.coroutines.ViewUtils

class RoundedProgressbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var progressColor = ContextCompat.getColor(context, R.color.default_progressbar_color)
    private var backgroundColor = ContextCompat.getColor(context, R.color.rounded_progressbar_background)
    private var progressPercent = 0.0f
    var startWidth = 0.0f
    /**
     * Makes startWidth capture only the first non-zero measured width, so later runs start from
     * that same value.
     */
    private var firstLayout = true

    val binding = RoundedProgressbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, StyleableIds.roundedProgressbarAttrs, 0, 0).apply {
                try {
                    progressColor = getColor(2, ContextCompat.getColor(context, R.color.default_progressbar_color))
                    backgroundColor = getInt(0, ContextCompat.getColor(context, R.color.rounded_progressbar_background))
                    progressPercent = getFloat(1, 0.0f)
                } finally {
                    recycle()
                }
            }
        }

        // In init the background card has not been measured yet, so this call returns at the
        // zero-width check.
        animateProgress()
        binding.progressbarBackground.setCardBackgroundColor(backgroundColor)
        binding.progressbar.setCardBackgroundColor(progressColor)

        ViewUtils.onLayout(this) { animateProgress() }
    }

    private fun animateProgress() {

        if (binding.progressbarBackground.measuredWidth == 0) {
            return
        }

        if (firstLayout) {
            startWidth = binding.progressbarBackground.measuredWidth / resources.displayMetrics.density
            firstLayout = false
        }

        // Width left after progress, in dp: 600 px at density 2 gives 300 dp, and 40 percent gives
        // 300 / 100 * 60 = 180. Zero percent takes the full width.
        val endWidth = if (progressPercent == 0.0f) {
            binding.progressbarBackground.measuredWidth / resources.displayMetrics.density
        } else {
            ((binding.progressbarBackground.measuredWidth) / resources.displayMetrics.density / 100.0f) * (100.0f - progressPercent)
        }

        ValueAnimator.ofFloat(startWidth, endWidth).apply {
            interpolator = LinearInterpolator()
            duration = 1500
            addUpdateListener(RoundedProgressbarAnimationListener(this@RoundedProgressbar))
            start()
        }
    }
}
