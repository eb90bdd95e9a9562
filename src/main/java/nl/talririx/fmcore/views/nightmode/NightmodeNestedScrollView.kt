/*
 * Applies a day or night background to a NestedScrollView, preferring a drawable pair over a color
 * pair, and keeps it in step with NightmodeBus while attached. The init block reads both pairs
 * from XML attributes and applies the mode from ReportCache.isReported. applyTheme is public, so
 * callers can also force a mode directly.
 */
package nl.talririx.fmcore.views.nightmode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.resources.StyleableAttrs
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

/**
 * Nested scrollview with nightmode support
 */
open class NightmodeNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private fields
     *  -------------------------------------------------------------------------------------------------
     */

    private val disposables = SubscriptionManager()
    /**
     * Without attributes these stay 0, which is a transparent color int.
     */
    private var dayBackgroundColor: Int = 0
    private var nightBackgroundColor: Int = 0
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Initializers
     *  -------------------------------------------------------------------------------------------------
     */

    init {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.NightmodeNestedScrollView, 0, 0
            )
            // The finally block recycles the TypedArray even when a read fails.
            try {
                dayBackgroundColor = array.getColor(
                    0,
                    Color.TRANSPARENT
                )
                nightBackgroundColor = array.getColor(
                    2,
                    Color.TRANSPARENT
                )
                dayBackground =
                    array.getDrawable(1)
                nightBackground =
                    array.getDrawable(3)
            } finally {
                array.recycle()
            }
        }
        // This is called with or without attributes. Without them, the transparent color path
        // runs.
        applyTheme(ReportCache.isReported)
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private methods
     *  -------------------------------------------------------------------------------------------------
     */

    fun applyTheme(isNightmode: Boolean) {
        // Both drawables are copied into locals so the null checks can smart-cast them.
        val dayDrawable = dayBackground
        val nightDrawable = nightBackground
        // A lone day or night drawable is ignored. In that case the colors apply, and they default
        // to transparent.
        if (dayDrawable != null && nightDrawable != null) {
            background = if (isNightmode) nightDrawable else dayDrawable
        } else {
            setBackgroundColor(if (isNightmode) nightBackgroundColor else dayBackgroundColor)
        }
        // invalidate has to run on the UI thread, so outside calls to this public method belong
        // there as well.
        invalidate()
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Overridden methods
     *  -------------------------------------------------------------------------------------------------
     */

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No subscription is made in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe {
                    applyTheme(it)
                }
            )
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing on detach pairs each attach with one subscription, so attaching again does not
        // stack them.
        disposables.clear()
    }
}
