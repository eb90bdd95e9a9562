/*
 * Shows an IBAN that is upper-cased, grouped and partly masked through SepaUtil whenever text is
 * set, and picks its text color from ReportCache.isReported on every draw. While the view is
 * attached, each NightmodeBus emission invalidates it so onDraw picks the color again. The
 * subscription is cleared on detach.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.parking.domain.util.SepaUtil
import app.di2.StyleableIds

class SepaFormatTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val subscriptions = SubscriptionManager()
    /**
     * Both colors stay -1 when no attributes are given, since only the attribute block sets them.
     */
    private var dayColor = -1
    private var nightColor = -1

    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, StyleableIds.sepaFormatAttrs, 0, 0).apply {
                try {
                    dayColor = getColor(0, currentTextColor)
                    nightColor = getColor(1, currentTextColor)
                } finally {
                    recycle()
                }
            }
            setTextColor(if(ReportCache.isReported) nightColor else dayColor)
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe { invalidate() })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onDraw(canvas: Canvas) {
        setTextColor(if(ReportCache.isReported) nightColor else dayColor)
        super.onDraw(canvas)
    }

    final override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text is ignored, leaving the previous text shown.
        if (text == null) {
            return
        }
        val iban = SepaUtil.upperIban(text, true)
        val formattedIban = SepaUtil.formatIban(iban)
        // Each step takes the previous result: upper-case, then format, then the masking applied
        // to the formatted string.
        val semiCensorIban = SepaUtil.semiCensorIban(formattedIban.toString())
        super.setText(semiCensorIban, type)
        postInvalidate()
    }
}
