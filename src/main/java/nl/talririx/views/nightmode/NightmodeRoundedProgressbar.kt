/*
 * A rounded progress bar made of two cards from RoundedProgressbarBinding, a background card and a
 * progress card, each coloured by a day or night value. The constructor reads colours and the
 * starting percent from XML, tries animateProgress, and applies colours for
 * ReportCache.isReported. It then schedules animateProgress again through ViewUtils.whenLaidOut,
 * since a call before measuring returns early. Each run animates for 1500 ms, from the width
 * recorded on the first measured call to a width derived from percent, and passes values to
 * ProgressAnimatorListener. percent is public, so callers can set it before animating.
 */
package nl.talririx.views.nightmode

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.databinding.RoundedProgressbarBinding
import app.eventbus.SubscriptionManager
import nightmode.text.ProgressAnimatorListener
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import rge.tech.usuarios.R
import app.di2.StyleableIds
import app.core.coroutines.ViewUtils

class NightmodeRoundedProgressbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var dayProgressColor: Int = ContextCompat.getColor(context, R.color.button_yes)
    /**
     * Starts equal to the day colour; both are replaced from attributes when these are present.
     */
    private var nightProgressColor: Int = dayProgressColor

    private var dayBackgroundColor: Int = ContextCompat.getColor(context, R.color.colorGrayedOut)
    private var nightBackgroundColor: Int = ContextCompat.getColor(context, R.color.nightmodeBlackLight)

    /**
     * True until animateProgress first runs with a measured width; it guards the one-time capture
     * of initialWidthDp.
     */
    private var firstMeasure: Boolean = true
    /**
     * Width in dp at the first measured call. Every later animation starts from this value, not
     * from the last animated width.
     */
    var initialWidthDp: Float = 0f

    private val subscriptions = SubscriptionManager()

    val binding = RoundedProgressbarBinding.inflate(LayoutInflater.from(context),this)
    @JvmField
    var percent: Float = 0.0f


    fun animateProgress() {
        with(binding) {

            val backgroundCard = binding.progressbarBackground
            val progressCard = binding.progressbarBackground

            // Nothing to animate before the first layout pass
            if (backgroundCard.measuredWidth == 0) {
                return
            }

            if (firstMeasure) {
                // Pixels divided by display density give dp: 720 px at density 2.0 is 360 dp.
                initialWidthDp = progressCard.measuredWidth / resources.displayMetrics.density
                firstMeasure = false
            }
            // With percent 0 the target is the full current width in dp.
            val destinationValue = if (percent == 0f) {
                progressCard.measuredWidth / resources.displayMetrics.density
            } else {
                // Otherwise the target is width × (100 − percent) / 100: a 300 dp card with
                // percent 40 targets 180 dp.
                val cardWidth = progressCard.measuredWidth / resources.displayMetrics.density
                val percentageToSubstract = 100f - percent
                val substractor = cardWidth / 100f * percentageToSubstract
                substractor
            }

            // The animated values are in dp, and each frame goes to ProgressAnimatorListener
            // together with this view.
            val anim: ValueAnimator = ValueAnimator.ofFloat(initialWidthDp, destinationValue)
            anim.interpolator = LinearInterpolator()
            anim.duration = 1500
            anim.addUpdateListener ( ProgressAnimatorListener(this@NightmodeRoundedProgressbar) )
            anim.start()
        }
    }

    init {

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NRP, 0, 0)
            try {
                dayProgressColor = a.getColor(1, ContextCompat.getColor(context, R.color.progressColorPositive))
                nightProgressColor = a.getColor(4, ContextCompat.getColor(context, R.color.progressColorPositive))

                nightBackgroundColor = a.getInt(3, ContextCompat.getColor(context, R.color.progressBackgroundNightTime))
                dayBackgroundColor = a.getInt(2, ContextCompat.getColor(context, R.color.progressBackgroundDayTime))
                // The starting percent is 0 when absent, which makes the first animation target
                // the full width.
                percent = a.getFloat(0, 0f)
            } finally {
                a.recycle()
            }
        }
        // This call returns early, because no measure pass has happened during construction; the
        // whenLaidOut callback below runs it again after layout.
        animateProgress()
        updateColors(ReportCache.isReported)

        ViewUtils.whenLaidOut(this@NightmodeRoundedProgressbar) {
            this@NightmodeRoundedProgressbar.animateProgress()
        }

    }

    private fun updateColors(isNightMode: Boolean) {
        with(binding) {
            // The background card takes the background pair and the progress card the progress
            // pair.
            progressbarBackground.setCardBackgroundColor(if (isNightMode) nightBackgroundColor else dayBackgroundColor)
            progressbar.setCardBackgroundColor(if (isNightMode) nightProgressColor else dayProgressColor)
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this.isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe { isNightMode: Boolean ->
                updateColors(isNightMode)
            }.also { subscriptions.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

}
