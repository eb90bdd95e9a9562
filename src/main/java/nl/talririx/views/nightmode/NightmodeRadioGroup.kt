/*
 * A radio group whose background colour follows a day or night value. The colours are read from
 * XML and switched by NightmodeBus while attached. The class is open for subclassing.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

open class NightmodeRadioGroup : RadioGroup {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if(attrs != null) {
            // Safe calls on the theme and typed array turn any missing value into 0, a transparent
            // colour.
            val a = context.theme?.obtainStyledAttributes(attrs, StyleableIds.NRG, 0,0)
            try {
                dayBackgroundColor = a?.getColor(0, 0) ?: 0
                nightBackgroundColor = a?.getColor(2, 0) ?: 0
            } finally {
                a?.recycle()
            }
            // The initial colour is set only when attributes are given. Without them the
            // background stays as RadioGroup set it until the first bus value.
            setBackgroundColor(if(ReportCache.isReported) nightBackgroundColor else dayBackgroundColor)
            postInvalidate()
        }
    }

    private val subscriptions = SubscriptionManager()
    private var dayBackgroundColor: Int = 0
    private var nightBackgroundColor: Int = 0


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!this.isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe {
                // Both colours are 0 when no attributes were given, so a bus value then makes the
                // background transparent.
                this.setBackgroundColor(if(it) nightBackgroundColor else dayBackgroundColor)
                this.invalidate()
            }.also { subscriptions.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }
}
