/*
 * A rounded button built from an inflated RoundedButtonBinding. The container is made transparent,
 * the binding's roundedView gets one corner radius on all four corners, and its textView carries
 * the label and the day or night text and background colours. Attributes supply the label, colours
 * and radius. updateColors applies the colours for ReportCache.isReported at construction and for
 * each NightmodeBus value while attached.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ReportCache
import app.databinding.RoundedButtonBinding
import app.core.coroutines.dpToPx
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

class NightmodeRoundedButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var dayTextColor: Int = Color.BLACK
    private var nightTextColor: Int = Color.BLACK

    private var dayBackgroundColor: Int = Color.BLACK
    private var nightBackgroundColor: Int = Color.WHITE

    private val subscriptions = SubscriptionManager()

    /**
     * Inflates the layout with this view as parent. The declaration sits above init, so binding
     * exists before init uses it.
     */
    private val binding = RoundedButtonBinding.inflate(LayoutInflater.from(context),this)

    init {

        // The fallback radius is 12 dp converted by dpToPx, used when the radius attribute is
        // absent.
        val default10dp = 12.dpToPx()
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NRPV, 0, 0)
        var roundedCorners = default10dp

        try {
            // A missing label becomes empty text.
            binding.textView.text = a.getString(5) ?: ""
            dayTextColor = a.getColor(1, Color.BLACK)
            // Every colour falls back to black when its attribute is absent.
            nightTextColor = a.getColor(3, Color.BLACK)
            dayBackgroundColor = a.getColor(0, Color.BLACK)
            nightBackgroundColor = a.getColor(2, Color.BLACK)
            roundedCorners = a.getDimension(4, default10dp)
            // Clears the container's own background to transparent (0), so only the inner views
            // show colour.
            setBackgroundColor(0)
        } finally {
            a.recycle()
        }
        with(binding) {
            with(roundedView) {
                // All four corners share one radius, taken from the attribute or the fallback.
                this.bottomRightRadius = roundedCorners
                this.topRightRadius = roundedCorners
                this.topLeftRadius = roundedCorners
                this.bottomLeftRadius = roundedCorners
                this.invalidate()
            }
        }
        invalidate()
        updateColors(ReportCache.isReported)
    }

    private fun updateColors(isNightMode: Boolean) {
        with(binding) {
            with(textView) {
                this.setTextColor(if (isNightMode) nightTextColor else dayTextColor)
                // The background colour goes to the text view, not to the container cleared in
                // init.
                this.setBackgroundColor(if (isNightMode) nightBackgroundColor else dayBackgroundColor)
            }
        }
        this.postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this.isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe { isNightMode ->
                updateColors(isNightMode)
            }.also { subscriptions.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

}
