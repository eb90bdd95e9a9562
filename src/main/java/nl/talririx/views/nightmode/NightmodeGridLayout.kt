/*
 * A grid layout whose background follows a night-mode flag. It reads a day and a night colour plus
 * optional day and night drawables from XML, and applies the set matching ReportCache.isReported
 * when built. While attached it repaints on each NightmodeBus value; the subscription is added in
 * onAttachedToWindow and dropped in onDetachedFromWindow through the SubscriptionManager.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.GridLayout
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

class NightmodeGridLayout : GridLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {
            // Indices are positions within StyleableIds.NGL. A missing colour reads as 0, which is
            // fully transparent, and a missing drawable reads as null.
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NGL, 0, 0)
            try {
                dayColor = a.getColor(0, 0)
                nightColor = a.getColor(2, 0)
                dayBackground = a.getDrawable(1)
                nightBackground = a.getDrawable(3)
            } finally {
                a.recycle()
            }
        }

        // Applies the cached flag at once, before any bus value arrives; without attributes this
        // sets the transparent default colour.
        updateNightmode(ReportCache.isReported)
    }

    private val subscriptions = SubscriptionManager()
    private var dayColor: Int = 0
    private var nightColor: Int = 0
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    fun updateNightmode(isNightMode: Boolean) {
        val day = dayBackground
        val night = nightBackground

        // Drawables win over plain colours when both are set
        if (day != null && night != null) {
            background = if (isNightMode) night else day
        } else {
            // If only one of the two drawables is set, it is ignored and the colour pair is used.
            setBackgroundColor(if (isNightMode) nightColor else dayColor)
        }
        this.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview, so no bus subscription is made there.
        if (!this.isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe { updateNightmode(it) }.also { subscriptions.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

}
