/*
 * A card whose background switches between a day and a night colour taken from XML colour
 * resources. ReportCache.isReported picks the colour at construction and on every draw, and
 * NightmodeBus values pick it while the view is attached; the subscription is dropped on detach.
 * Without XML attributes both colours stay null, and the card's background is never set here.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class NightmodeCardView(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet) {

    private val disposables = SubscriptionManager()

    /**
     * Null until the constructor resolves them. updateBackgroundColor and onDraw change nothing
     * while either is null.
     */
    private var dayColor: Int? = null
    private var nightColor: Int? = null

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup11, 0, 0)
                try {
                    // The attributes hold resource ids, not colours. Index 0 defaults to
                    // nightmodeWhite for day and index 1 to nightmodeBlack for night.
                    val dayColorId: Int =
                        styledAttributes.getResourceId(0, R.color.nightmodeWhite)
                    val nightColorId: Int = styledAttributes.getResourceId(1, R.color.nightmodeBlack)

                    dayColor = context.getColor(dayColorId)
                    // The night colour is still null here, so this call only invalidates. The
                    // colour is first applied by the call made after nightColor is set.
                    updateBackgroundColor(ReportCache.isReported)

                    nightColor = context.getColor(nightColorId)
                    updateBackgroundColor(ReportCache.isReported)
                } finally {
                    styledAttributes.recycle()
                }
            }
            updateBackgroundColor(ReportCache.isReported)
    }

    /**
     * The argument, not ReportCache.isReported, picks the colour; for example, true selects
     * nightColor.
     */
    fun updateBackgroundColor(isNightmode: Boolean) {
        val d = this.dayColor
        val n = this.nightColor
        if (d != null && n != null) {
            super.setCardBackgroundColor(if (isNightmode) n else d)
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

            // Each attach adds one subscription, and detach clears them, so a reattached view does
            // not update twice per event.
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe { updateBackgroundColor(it) }
            )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

            disposables.clear()

    }

    override fun onDraw(canvas: Canvas) {
        val d = this.dayColor
        val n = this.nightColor
        if (d != null && n != null) {
            // Re-applied on every draw from ReportCache.isReported, so a bus value that differs
            // from that flag lasts only until the next draw.
            super.setCardBackgroundColor(if (ReportCache.isReported) nightColor!! else dayColor!!)
        }
        super.onDraw(canvas)
    }
}
