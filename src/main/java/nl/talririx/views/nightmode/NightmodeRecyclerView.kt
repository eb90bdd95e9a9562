/*
 * A recycler view whose background is a day or night colour read from XML. It is set first from
 * ReportCache.isReported, then from each NightmodeBus value while attached and outside the layout
 * editor.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

class NightmodeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val subscriptions = SubscriptionManager()

    /**
     * init overwrites these defaults, and its fallbacks are the other way round: white for day and
     * black for night.
     */
    private var dayBackgroundColor: Int = Color.BLACK
    private var nightBackgroundColor: Int = Color.WHITE

    init {
        // attrs may be null here; obtainStyledAttributes then gives an array without values, so
        // the fallbacks below apply.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.NRV, 0, 0
        )
        try {
            dayBackgroundColor = a.getColor(0, Color.WHITE)
            nightBackgroundColor = a.getColor(2, Color.BLACK)
        } finally {
            a.recycle()
        }
        this.setBackgroundColor(if(ReportCache.isReported) nightBackgroundColor else dayBackgroundColor)
        this.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!this.isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe {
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
