/*
 * Gives a ConstraintLayout a day and a night background, either as a drawable pair or as a color
 * pair, plus optional clipping to its outline. Values come from XML attributes or from the two
 * color setters, and every change goes through applyTheme with the mode from
 * ReportCache.isReported. While attached, the layout subscribes to NightmodeBus and reapplies on
 * each emission; detaching clears that subscription.
 */
package nl.talririx.fmcore.views.nightmode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.resources.StyleableAttrs
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

/**
 * Constraintlayout with nightmode support
 */
open class NightmodeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private fields
     *  -------------------------------------------------------------------------------------------------
     */

    private val disposables = lazy { SubscriptionManager() }

    /**
     * Both colors default to Color.TRANSPARENT when read from attributes. They stay 0 without
     * attributes, which as a color int is also fully transparent.
     */
    private var dayBackgroundColor: Int = 0
    private var nightBackgroundColor: Int = 0
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null
    /**
     * Inside this class, this field shadows the View's own clipToOutline property, which is why
     * init calls setClipToOutline by name.
     */
    private var clipToOutline: Boolean = false

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Initializers
     *  -------------------------------------------------------------------------------------------------
     */

    init {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.NightmodeConstraintLayout, 0, 0
            )
            // The finally block recycles the TypedArray whether or not a read throws.
            try {
                dayBackgroundColor = array.getColor(
                    0,
                    Color.TRANSPARENT
                )
                nightBackgroundColor = array.getColor(
                    3,
                    Color.TRANSPARENT
                )
                dayBackground =
                    array.getDrawable(1)
                nightBackground =
                    array.getDrawable(4)
                clipToOutline =
                    array.getBoolean(2, false)
            } finally {
                array.recycle()
            }
        }
        // This runs even without attributes, so in that case the layout starts on the color path
        // with a transparent background.
        applyTheme(ReportCache.isReported)
        // Clipping is only switched on here, never off. When the attribute is absent, the View
        // default stays.
        if (clipToOutline) {
            setClipToOutline(true)
        }
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Public methods
     *  -------------------------------------------------------------------------------------------------
     */

    fun setDayBackgroundColor(@ColorRes color: Int) {
        // Takes a color resource id, not a color int. The resolved color only shows while the
        // drawable pair is incomplete, because applyTheme prefers drawables.
        dayBackgroundColor = ContextCompat.getColor(context, color)
        applyTheme(ReportCache.isReported)
    }

    /**
     * Works like the day setter. The new color appears at once only if nightmode is currently
     * active.
     */
    fun setNightBackgroundColor(@ColorRes color: Int) {
        nightBackgroundColor = ContextCompat.getColor(context, color)
        applyTheme(ReportCache.isReported)
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private methods
     *  -------------------------------------------------------------------------------------------------
     */

    private fun applyTheme(isNightmode: Boolean) {
        val dayDrawable = dayBackground
        val nightDrawable = nightBackground
        // Drawables win only as a complete pair. With just one drawable set, it is ignored and the
        // color pair is used instead.
        if (dayDrawable != null && nightDrawable != null) {
            background = if (isNightmode) nightDrawable else dayDrawable
        } else {
            // setBackgroundColor replaces whatever background the view had, including one the base
            // class took from its own attributes.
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
        if (!isInEditMode) {
            // The first access to disposables.value creates its SubscriptionManager.
            disposables.value.add(
                NightmodeBus.getBusNightmodeActive().subscribe {
                    applyTheme(it)
                }
            )
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading value here creates the manager if no subscription was ever added, so clear()
        // always has an object to act on.
        disposables.value.clear()
    }
}
