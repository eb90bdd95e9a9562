/*
 * Makes a Material text field's text, background and hint colors follow a day/night flag. The
 * constructor reads six colors and calls updateColors whenever a value differs from its field's
 * starting value. It then calls updateColors once more with the flag from ReportCache. While
 * attached, NightmodeBus drives later updates, and the subscription is cleared on detach.
 * updateColors also sets a translucent selection highlight from primaryColor in both modes.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.textfield.TextInputEditText

import app.config2.ReportCache
import app.eventbus.SubscriptionManager

import nl.talririx.fmcore.models.eventbuses.NightmodeBus

import rge.tech.usuarios.R

@Keep
class NightmodeTextInputEditText : TextInputEditText {
    private val subscriptions = SubscriptionManager()

    /**
     * The text colors start equal to their attribute fallbacks. The other four start at 0, which
     * equals their fallback Color.TRANSPARENT. So a missing attribute never triggers an
     * intermediate update.
     */
    private var dayTextColor = Color.BLACK
    private var nightTextColor = Color.WHITE
    private var dayBackgroundColor = 0
    private var nightBackgroundColor = 0
    private var dayHintColor = 0
    private var nightHintColor = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.NightmodeTextInputEditText, 0, 0)
                .apply {
                    try {
                        val newDayTextColor = getColor(
                            R.styleable.NightmodeTextInputEditText_dayTextColor,
                            Color.BLACK
                        )
                        // Example: dayTextColor set to red differs from Color.BLACK, so the field
                        // updates and colors are reapplied at once.
                        if (dayTextColor != newDayTextColor) {
                            dayTextColor = newDayTextColor
                            updateColors(ReportCache.isNightmode)
                        }

                        val newDayBackgroundColor = getColor(
                            R.styleable.NightmodeTextInputEditText_dayBackgroundColor,
                            Color.TRANSPARENT
                        )
                        if (dayBackgroundColor != newDayBackgroundColor) {
                            dayBackgroundColor = newDayBackgroundColor
                            updateColors(ReportCache.isNightmode)
                        }


                        val newNightTextColor = getColor(
                            R.styleable.NightmodeTextInputEditText_nightTextColor,
                            Color.WHITE
                        )
                        if (nightTextColor != newNightTextColor) {
                            nightTextColor = newNightTextColor
                            updateColors(ReportCache.isNightmode)
                        }

                        val newNightBackgroundColor = getColor(
                            R.styleable.NightmodeTextInputEditText_nightBackgroundColor,
                            Color.TRANSPARENT
                        )
                        if (nightBackgroundColor != newNightBackgroundColor) {
                            nightBackgroundColor = newNightBackgroundColor
                            updateColors(ReportCache.isNightmode)
                        }

                        val newDayHintColor = getColor(
                            R.styleable.NightmodeTextInputEditText_dayHintColor,
                            Color.TRANSPARENT
                        )
                        if (dayHintColor != newDayHintColor) {
                            dayHintColor = newDayHintColor
                            updateColors(ReportCache.isNightmode)
                        }

                        val newNightHintColor = getColor(
                            R.styleable.NightmodeTextInputEditText_nightHintColor,
                            Color.TRANSPARENT
                        )
                        if (nightHintColor != newNightHintColor) {
                            nightHintColor = newNightHintColor
                            updateColors(ReportCache.isNightmode)
                        }
                    } finally {
                        recycle()
                    }
                }
        }

        updateColors(ReportCache.isNightmode)
    }

    @UiThread
    private fun updateColors(isNightmode: Boolean) {
        setTextColor(if (isNightmode) nightTextColor else dayTextColor)

        // Color ints are ARGB, so -1 is 0xFFFFFFFF, the same Int as Color.WHITE. A night
        // background of white therefore skips setBackgroundColor in both modes and keeps the
        // existing background.
        if (nightBackgroundColor != -1) {
            setBackgroundColor(if (isNightmode) nightBackgroundColor else dayBackgroundColor)
        }

        setHintTextColor(if (isNightmode) nightHintColor else dayHintColor)
        // Alpha 80 of 255 is about 31% opacity. An opaque 0xFFRRGGBB becomes 0x50RRGGBB.
        highlightColor =
            ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.primaryColor), 80)

        // postInvalidate queues the redraw, so bus events on any thread can call this.
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview gets no bus subscription.
        if (isInEditMode) return

        NightmodeBus
            .getBusNightmodeActive()
            .subscribe {
                updateColors(it)
            }
            .apply {
                subscriptions.add(this)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return

        // Stops bus updates until the next attach.
        subscriptions.clear()
    }
}
