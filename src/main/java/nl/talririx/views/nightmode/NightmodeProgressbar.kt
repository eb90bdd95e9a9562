/*
 * A progress bar that tints its indeterminate drawable and sets its background colour from a day
 * or night pair. Colours come from XML, with black and white tints and two app colour resources as
 * fallbacks. updateColors applies the pair for ReportCache.isReported at construction, and for
 * each NightmodeBus value while attached.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import rge.tech.usuarios.R
import app.di2.StyleableIds

class NightmodeProgressbar : ProgressBar{

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NPB, 0, 0)
            try {
                dayTintColor =
                    a.getColor(0, Color.BLACK)
                nightTintColor =
                    a.getColor(3, Color.WHITE)
                dayBackgroundColor =
                    a.getColor(1, ContextCompat.getColor(context, R.color.colorGrayedOut))
                nightBackgroundColor =
                    a.getColor(2, ContextCompat.getColor(context, R.color.nightmodeBlackLight))
            } finally {
                a.recycle()
            }
        }

        updateColors(ReportCache.isReported)
    }

    private val subscriptions = SubscriptionManager()

    /**
     * These defaults match the attribute fallbacks, so a view built without attributes gets the
     * same colours as one whose attributes are all absent.
     */
    private var dayTintColor: Int = Color.BLACK
    private var nightTintColor: Int = Color.WHITE
    private var dayBackgroundColor: Int = ContextCompat.getColor(context, R.color.colorGrayedOut)
    private var nightBackgroundColor: Int = ContextCompat.getColor(context, R.color.nightmodeBlackLight)

    private fun updateColors(isNightMode: Boolean) {
        // Only the indeterminate drawable is tinted; the progress drawable is left as it is.
        indeterminateDrawable.setTint(if (isNightMode) nightTintColor else dayTintColor)
        setBackgroundColor(if (isNightMode) nightBackgroundColor else dayBackgroundColor)
        this.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No subscription is made in the layout editor; onDetachedFromWindow clears whatever was
        // added.
        if (!this.isInEditMode) {
        NightmodeBus.getBusNightmodeActive().subscribe { updateColors(it) }.also { subscriptions.add(it) }
    }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

}
