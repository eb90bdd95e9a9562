/*
 * Gives a RelativeLayout a day and a night background from XML attributes, using a drawable pair
 * when both are set and otherwise a color pair. Unlike its sibling views, a color pair left at its
 * default does not touch the background, so a layout without these attributes keeps its own. The
 * first mode comes from ReportCache.isReported, and NightmodeBus emissions update it while the
 * layout is attached.
 */
package nl.talririx.fmcore.views.nightmode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.resources.StyleableAttrs
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

/**
 * Relativelayout with nightmode support
 */
open class NightmodeRelativeLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private fields
     *  -------------------------------------------------------------------------------------------------
     */

    private val disposables = SubscriptionManager()
    /**
     * These are nullable so that a null TypedArray leaves them unset. Otherwise they hold
     * Color.WHITE when the attribute is absent.
     */
    private var dayBackgroundColor: Int? = null
    private var nightBackgroundColor: Int? = null
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Initializers
     *  -------------------------------------------------------------------------------------------------
     */

    init {
        if (attrs != null) {
            // The context parameter is nullable, so every TypedArray access uses ?. and a null
            // context leaves all four fields null.
            val array = context?.theme?.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.NightmodeRelativeLayout, 0, 0
            )
            try {
                dayBackgroundColor = array?.getColor(
                        0,
                        Color.WHITE
                )
                nightBackgroundColor = array?.getColor(
                        2,
                        Color.WHITE
                )
                dayBackground =
                    array?.getDrawable(1)
                nightBackground =
                    array?.getDrawable(3)
            } finally {
                array?.recycle()
            }
            // This only runs when attributes are given. With none, the base class background stays
            // untouched.
            updateBackground(ReportCache.isReported)
        }
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private methods
     *  -------------------------------------------------------------------------------------------------
     */

    private fun updateBackground(isNightmode: Boolean) {
        val dayDrawable = dayBackground
        val nightDrawable = nightBackground
        // A single drawable without its partner is ignored. If only one color attribute is given,
        // the other stays white. For example, day set to black with no night color means nightmode
        // shows white, while both at white means no color is applied at all.
        if (dayDrawable != null && nightDrawable != null) {
            background = if (isNightmode) nightDrawable else dayDrawable
        } else if (nightBackgroundColor != null && dayBackgroundColor != null && !(dayBackgroundColor == Color.WHITE && nightBackgroundColor == Color.WHITE)) {
            // Both colors left at the default means no background color was set
            setBackgroundColor(if (isNightmode) nightBackgroundColor!! else dayBackgroundColor!!)
        }
        // postInvalidate queues the redraw through the view's message loop, so it may be called
        // off the UI thread. It runs even when neither branch changed anything.
        postInvalidate()
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Overridden methods
     *  -------------------------------------------------------------------------------------------------
     */

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // The function reference passes each emitted mode straight to updateBackground.
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe(::updateBackground)
            )
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing on detach drops the bus subscription, so a detached layout ignores mode changes
        // and attaching again does not stack subscriptions.
        disposables.clear()
    }
}
