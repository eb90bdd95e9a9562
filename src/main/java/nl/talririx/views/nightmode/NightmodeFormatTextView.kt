/*
 * Shows text built from a format string and up to two arguments taken from styled attributes, and
 * swaps its text colour between a day and a night value. The colour follows
 * ReportCache.isNightmode at construction and NightmodeBus updates while the view is attached and
 * outside the layout editor.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
class NightmodeFormatTextView
constructor(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private val subscriptions = SubscriptionManager()

    // Both start as the colour TextView resolved from its own attributes, which is also the
    // fallback when the day or night colour attribute is missing.
    private var dayTextColor = currentTextColor
    private var nightTextColor = currentTextColor

    init {
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(attrs, StyleableIds.nightmodeFormatTextView, DEFAULT_FLAG, DEFAULT_FLAG)
            try {
                dayTextColor = attributes.getColor(0, currentTextColor)
                applyNightmode(ReportCache.isNightmode)

                nightTextColor = attributes.getColor(3, currentTextColor)
                applyNightmode(ReportCache.isNightmode)

                // Format string with up to two arguments
                var stringFormat: String? = attributes.getString(4)
                val firstVar = attributes.getString(1)
                val secondVar = attributes.getString(2)
                // Example: a format "%1$s of %2$s" with arguments "3" and "5" shows "3 of 5". With
                // only the first argument the format gets that one argument, and with only the
                // second or neither the format is shown as written. A missing or empty format
                // leaves the text untouched.
                if (!stringFormat.isNullOrEmpty()) {
                    if (!firstVar.isNullOrEmpty() && !secondVar.isNullOrEmpty()) {
                        stringFormat = String.format(stringFormat, firstVar, secondVar)
                    } else if (!firstVar.isNullOrEmpty()) {
                        stringFormat = String.format(stringFormat, firstVar)
                    }
                    text = stringFormat
                }
            } finally {
                attributes.recycle()
            }
        }
        applyNightmode(ReportCache.isNightmode)
    }

    fun applyNightmode(nightMode: Boolean) {
        setTextColor(if (nightMode) nightTextColor else dayTextColor)
        postInvalidate()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            subscriptions.add(
                NightmodeBus.getBusNightmodeActive().subscribe { nightmode ->
                    applyNightmode(nightmode)
                }
            )
        }
    }

    // Clears on detach what onAttachedToWindow added, under the same edit-mode check.
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            subscriptions.clear()
        }
    }

    companion object {
        private val DEFAULT_FLAG = 0
    }
}
