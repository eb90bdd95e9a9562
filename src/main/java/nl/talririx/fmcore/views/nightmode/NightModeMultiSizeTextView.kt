/*
 * Switches a multi-size text view between a day and a night set of three colors and a background.
 * The init block reads both sets from XML attributes, falling back to currentTextColor for any
 * color left out, and applies the set chosen by ReportCache.isReported right away. While the view
 * is attached, a subscription on NightmodeBus reapplies the matching set on each emission, and
 * detaching clears it so a detached view stops reacting.
 */
package nl.talririx.fmcore.views.nightmode

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.resources.StyleableAttrs
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.views.MultiSizeTextView

/**
 * MultiSizeTextView with separate day and nightmode colors and background.
 */
class NightModeMultiSizeTextView(context: Context, attrs: AttributeSet?) : MultiSizeTextView(context, attrs) {

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private fields
     *  -------------------------------------------------------------------------------------------------
     */

    private val disposables = SubscriptionManager()
    /**
     * These stay -1 when the view is built without attributes. As an ARGB int, -1 is opaque white,
     * and applyTheme would assign it on the first bus emission.
     */
    private var dayTextColor: Int = -1
    private var nightTextColor: Int = -1
    private var dayHighlightColor: Int = -1
    private var nightHighlightColor: Int = -1
    private var dayHintColor: Int = -1
    private var nightHintColor: Int = -1
    /**
     * Null is allowed. applyTheme assigns whichever of the two matches the mode, so a missing one
     * leaves the view with no background in that mode.
     */
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Initializers
     *  -------------------------------------------------------------------------------------------------
     */

    init {
        // Without attributes nothing is read and the first applyTheme is skipped, so the view
        // keeps what its parent class set up until a bus emission arrives.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.NightmodeMultiSizeTextView, 0, 0
            )
            // The finally block recycles the TypedArray even if one of the reads throws.
            try {
                dayTextColor = array.getColor(
                    2,
                    currentTextColor
                )
                nightTextColor = array.getColor(
                    3,
                    currentTextColor
                )
                dayHighlightColor = array.getColor(
                    4,
                    currentTextColor
                )
                nightHighlightColor = array.getColor(
                    5,
                    currentTextColor
                )
                dayHintColor = array.getColor(
                    0,
                    currentTextColor
                )
                nightHintColor = array.getColor(
                    1,
                    currentTextColor
                )
                dayBackground =
                    array.getDrawable(6)
                nightBackground =
                    array.getDrawable(7)
            } finally {
                array.recycle()
            }
            // This runs after all reads, so the view starts in the current mode instead of waiting
            // for the bus.
            applyTheme(ReportCache.isReported)
        }
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private methods
     *  -------------------------------------------------------------------------------------------------
     */

    @Suppress("NestedBlockDepth")
    private fun applyTheme(isNightmode: Boolean) {
        (if (isNightmode) nightTextColor else dayTextColor).let {
            // The comparison makes rebuildText run only for a color that actually changed. Text
            // maps to firstColor, highlight to secondColor and hint to thirdColor.
            if (firstColor != it) {
                firstColor = it
                rebuildText()
            }
        }
        (if (isNightmode) nightHighlightColor else dayHighlightColor).let {
            if (secondColor != it) {
                secondColor = it
                rebuildText()
            }
        }
        (if (isNightmode) nightHintColor else dayHintColor).let {
            if (thirdColor != it) {
                thirdColor = it
                rebuildText()
            }
        }
        // The background is assigned on every call, and the closing rebuildText runs even when
        // none of the three colors changed.
        background = if (isNightmode) nightBackground else dayBackground
        rebuildText()
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Overridden methods
     *  -------------------------------------------------------------------------------------------------
     */

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode is true in the layout editor preview, and no bus subscription is made
        // there.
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
        // Clearing on detach pairs each attach with exactly one subscription, so attaching again
        // does not stack them.
        disposables.clear()
    }

    /** Shows [value] as the statistic's number (the first text part); the reset dialogs set it. */
    fun setValue(value: String) {
        setFirstText(value)
    }
}
