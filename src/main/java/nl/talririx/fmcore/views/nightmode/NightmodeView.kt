/*
 * Gives a plain View a day and a night background, using a drawable pair when both are set and
 * otherwise a color pair that defaults to transparent. Values come from XML attributes, from
 * setColorResources or from the public color fields, and applyTheme picks by the mode it is given.
 * The mode at construction comes from ReportCache.isReported, and NightmodeBus emissions reapply
 * it while the view is attached.
 */
package nl.talririx.fmcore.views.nightmode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.resources.StyleableAttrs
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

open class NightmodeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private fields
     *  -------------------------------------------------------------------------------------------------
     */

    private val disposables = SubscriptionManager()

    /**
     * These are public and writable, but assigning them directly changes nothing on screen until
     * applyTheme runs, either called by hand or on the next bus emission.
     */
    var dayBackgroundColor: Int = 0
    var nightBackgroundColor: Int = 0
    /**
     * These are private and set only from attributes, so the choice between drawables and colors
     * is fixed after construction.
     */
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
                StyleableAttrs.NightmodeView, 0, 0
            )
            // The finally block recycles the TypedArray even when a read throws.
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
        // This runs even without attributes, which gives a transparent background in that case.
        applyTheme(ReportCache.isReported)
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Public methods
     *  -------------------------------------------------------------------------------------------------
     */

    fun setColorResources(@ColorRes dayResId: Int, @ColorRes nightResId: Int) {
        // Both ids are resolved before applyTheme runs, so it never sees one new and one old
        // color. The colors only show while the drawable pair is incomplete.
        dayBackgroundColor = ContextCompat.getColor(context, dayResId)
        nightBackgroundColor = ContextCompat.getColor(context, nightResId)
        applyTheme(ReportCache.isReported)
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private methods
     *  -------------------------------------------------------------------------------------------------
     */

    fun applyTheme(isNightmode: Boolean) {
        val dayDrawable = dayBackground
        val nightDrawable = nightBackground
        // Drawables win only as a full pair. If one is missing, the color for the current mode is
        // used.
        if (dayDrawable != null && nightDrawable != null) {
            background = if (isNightmode) nightDrawable else dayDrawable
        } else {
            // setBackgroundColor replaces any drawable background the view had, including one from
            // the base class attributes.
            setBackgroundColor(if (isNightmode) nightBackgroundColor else dayBackgroundColor)
        }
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
        // Clearing on detach drops the bus subscription, so attaching again does not stack
        // subscriptions.
        disposables.clear()
    }
}
