/*
 * Switches a FrameLayout's background between day and night versions, using drawables when both
 * are given and plain colours otherwise. Values come from styled attributes at construction, the
 * starting mode from ReportCache.isNightmode, and later changes from NightmodeBus while the view
 * is attached and not in the layout editor.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
open class NightmodeFrameLayout
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val subscriptions: SubscriptionManager = SubscriptionManager()

    // 0 is the transparent colour int, so a mode whose colour attribute is missing shows no
    // background colour.
    private var dayBackgroundColor = 0
    private var nightBackgroundColor = 0

    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    init {
        if (attrs != null) {
            // NO_FLAGS as both defStyleAttr and defStyleRes means no default style attribute or
            // style resource is consulted.
            val attr = context.theme.obtainStyledAttributes(attrs, StyleableIds.nightmodeFrameLayout, NO_FLAGS, NO_FLAGS)
            try {
                dayBackgroundColor = attr.getColor(0, 0)
                nightBackgroundColor = attr.getColor(2, 0)

                dayBackground = attr.getDrawable(1)
                nightBackground = attr.getDrawable(3)
            } finally {
                attr.recycle()
            }
        }
        applyNightmode(ReportCache.isNightmode)
    }

    fun applyNightmode(nightMode: Boolean) {
        // Drawables win over plain colors when both variants are set
        if (dayBackground != null && nightBackground != null) {
            background = if (nightMode) nightBackground!! else dayBackground!!
        } else {
            setBackgroundColor(if (nightMode) nightBackgroundColor else dayBackgroundColor)
        }
        invalidate()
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

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unlike the attach path, this clears without checking isInEditMode; in edit mode nothing
        // was added, so there is nothing to clear.
        subscriptions.clear()
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
