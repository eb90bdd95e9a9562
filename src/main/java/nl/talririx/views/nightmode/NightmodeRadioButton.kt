/*
 * A radio button whose text colour and button tint follow a day or night value. The constructor
 * reads the values from XML and applies them for ReportCache.isReported. While attached and
 * outside the layout editor, each NightmodeBus value reapplies them through updateColors, and
 * detaching clears the subscription.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

class NightmodeRadioButton : AppCompatRadioButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NRBTN, 0, 0)
            try {
                dayTextColor = a.getColor(1, Color.BLACK)
                updateColors(ReportCache.isReported)
                nightTextColor = a.getColor(3, Color.WHITE)
                updateColors(ReportCache.isReported)
                // getColorStateList returns null when the attribute is absent, so a missing tint
                // list keeps the button's own tint.
                dayTintList = a.getColorStateList(0)
                updateColors(ReportCache.isReported)
                nightTintList = a.getColorStateList(2)
                updateColors(ReportCache.isReported)
            } finally {
                a.recycle()
            }
        }

        updateColors(ReportCache.isReported)
    }

    private val subscriptions = SubscriptionManager()

    private var dayTextColor = Color.BLACK
    private var nightTextColor = Color.WHITE
    private var dayTintList: ColorStateList? = null
    private var nightTintList: ColorStateList? = null

    private fun updateColors(isNightMode: Boolean) {
        this.setTextColor(if (isNightMode) nightTextColor else dayTextColor)
        // The tint is replaced only when both lists exist; inside apply, this is the day list.
        dayTintList?.apply {
            nightTintList?.let { night ->
                buttonTintList = if (isNightMode) night else this
            }
        }
        // postInvalidate queues the redraw, so it also works when called off the UI thread.
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe { updateColors(it) }.also { subscriptions.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // In the editor nothing was subscribed, so clearing is skipped there as well.
        if (!isInEditMode) {
            subscriptions.clear()
        }
    }
}
