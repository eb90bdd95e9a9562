/*
 * A spinner that requests a redraw at construction and on every NightmodeBus event while it is
 * attached. The subscription is added on attach, outside edit mode, and cleared on detach. The
 * constructor reads day and night text colors from its attributes, with white and black as
 * fallbacks, and then recycles the TypedArray.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import app.config2.ReportCache
import app.eventbus.SubscriptionManager

import nl.talririx.fmcore.models.eventbuses.NightmodeBus

import rge.tech.usuarios.R

@Keep
class NightmodeSpinner : AppCompatSpinner {
    private val subscriptions = SubscriptionManager()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.NightmodeSpinner, 0, 0)
                .apply {
                    try {
                        val dayTextColor = getColor(
                            R.styleable.NightmodeSpinner_dayTextColor,
                            Color.WHITE
                        )
                        val nightTextColor = getColor(
                            R.styleable.NightmodeSpinner_nightTextColor,
                            Color.BLACK
                        )
                    } finally {
                        recycle()
                    }
                }
        }

        updateNightmodeColors(ReportCache.isRunning)
    }

    @UiThread
    private fun updateNightmodeColors(isNightmode: Boolean) {
        // postInvalidate queues the redraw on the UI thread, so a bus event from any thread can
        // reach it.
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview skips the bus subscription.
        if (isInEditMode) return

        NightmodeBus
            .getBusNightmodeActive()
            .subscribe {
                updateNightmodeColors(it)
            }
            .apply {
                subscriptions.add(this)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return

        // Clears the subscription made on attach.
        subscriptions.clear()
    }
}
