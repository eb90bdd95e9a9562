/*
 * Switches a text view between day and night sets of text color, background drawable, background
 * color and the four compound drawables. The init block reads the sets from XML attributes and
 * applies the mode from ReportCache.isReported, and the setters store a new value and reapply the
 * same way. While attached, NightmodeBus emissions run applyTheme. onDraw reapplies text color and
 * background drawable on every frame, letting an override color take precedence.
 * updateCompoundDrawables, also reached through setLoading, hides or restores the compound
 * drawables.
 */
package nl.talririx.fmcore.views.nightmode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.resources.StyleableAttrs
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

open class NightmodeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private fields
     *  -------------------------------------------------------------------------------------------------
     */

    /**
     * Subscriptions
     */
    protected val disposables = SubscriptionManager()

    /**
     * Text color
     */
    var dayTextColor: Int = -1; private set
    /**
     * Reading is public but writing is private: only the init block and the color resource setters
     * change these. They stay -1 when no attributes were given.
     */
    var nightTextColor: Int = -1; private set
    /**
     * When non-null, onDraw uses this instead of the day or night text color. applyTheme ignores
     * it, but the next draw replaces whatever applyTheme set.
     */
    private var overrideTextColor: Int? = null

    /**
     * Background
     */
    private var dayBackground: Drawable? = null
    /**
     * These are applied only as a pair, both in applyTheme and in onDraw.
     */
    private var nightBackground: Drawable? = null

    /**
     * Background color
     */
    private var dayBackgroundColor: Int? = null
    /**
     * Null means unset. The init block maps white to null, so a white background color cannot be
     * chosen through the attributes.
     */
    private var nightBackgroundColor: Int? = null

    /**
     * Drawables
     */
    private var dayLeftDrawable: Drawable? = null
    /**
     * Each side counts only if both its day and night drawables exist, as hasCompoundDrawables
     * checks.
     */
    private var nightLeftDrawable: Drawable? = null

    private var dayRightDrawable: Drawable? = null
    private var nightRightDrawable: Drawable? = null

    private var dayTopDrawable: Drawable? = null
    private var nightTopDrawable: Drawable? = null

    private var dayBottomDrawable: Drawable? = null
    private var nightBottomDrawable: Drawable? = null

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Initializers
     *  -------------------------------------------------------------------------------------------------
     */

    init {
        if (attrs != null) {
            attrs.let {
                val array = context.theme.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.NightmodeTextView, 0, 0
                )
                // Colors fall back to currentTextColor. The base class constructor has already set
                // it from the text attributes before this init block runs.
                try {
                    // Text color
                    dayTextColor = array.getColor(
                        1,
                        currentTextColor
                    )
                    nightTextColor = array.getColor(
                        8,
                        currentTextColor
                    )
                    // Background
                    dayBackground =
                        array.getDrawable(2)
                    nightBackground =
                        array.getDrawable(9)
                    // Drawables
                    dayLeftDrawable =
                        array.getDrawable(4)
                    nightLeftDrawable =
                        array.getDrawable(11)
                    dayRightDrawable =
                        array.getDrawable(5)
                    nightRightDrawable =
                        array.getDrawable(12)
                    dayTopDrawable =
                        array.getDrawable(6)
                    nightTopDrawable =
                        array.getDrawable(13)
                    dayBottomDrawable =
                        array.getDrawable(3)
                    nightBottomDrawable =
                        array.getDrawable(10)
                    // Background color
                    array.getColor(0, Color.WHITE)
                        .let { color ->
                            dayBackgroundColor = if (color != Color.WHITE) color else null
                        }
                    // This follows the same white-means-unset rule as the day color. For example,
                    // day red with night left out gives dayBackgroundColor red and
                    // nightBackgroundColor null, so applyTheme sets no background color at all.
                    array.getColor(7, Color.WHITE)
                        .let { color ->
                            nightBackgroundColor = if (color != Color.WHITE) color else null
                        }
                } finally {
                    array.recycle()
                }
                // This only runs with attributes. Without them, the base class colors stay until
                // the first bus emission.
                applyTheme(ReportCache.isReported)
            }
        }
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Compound drawables
     *  -------------------------------------------------------------------------------------------------
     */

    fun updateCompoundDrawables(hasCompoundDrawables: Boolean) {
        // true strips all four compound drawables. false puts back the set for the current mode,
        // which is read from ReportCache.isReported rather than passed in.
        if (hasCompoundDrawables) {
            // Both branches do nothing when no side has a complete day and night pair.
            if (hasCompoundDrawables()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            if (hasCompoundDrawables()) {
                if (ReportCache.isReported) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        nightLeftDrawable,
                        nightTopDrawable,
                        nightRightDrawable,
                        nightBottomDrawable
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        dayLeftDrawable,
                        dayTopDrawable,
                        dayRightDrawable,
                        dayBottomDrawable
                    )
                }
            }
        }
    }

    /** The loading state of a button: true hides its compound drawables, false shows them again. */
    fun setLoading(loading: Boolean) = updateCompoundDrawables(loading)

    private fun hasCompoundDrawables(): Boolean {
        // A side counts only with both drawables, so a lone day left drawable does not count. But
        // when any other side has a complete pair, callers pass all four sides, including ones
        // that are null for the current mode.
        return (dayLeftDrawable != null && nightLeftDrawable != null) ||
                (dayRightDrawable != null && nightRightDrawable != null) ||
                (dayTopDrawable != null && nightTopDrawable != null) ||
                (dayBottomDrawable != null && nightBottomDrawable != null)
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Public methods
     *  -------------------------------------------------------------------------------------------------
     */

    fun setDayTextColor(@ColorRes color: Int) {
        // Takes a color resource id and reapplies the whole theme, not just the text color.
        dayTextColor = ContextCompat.getColor(context, color)
        applyTheme(ReportCache.isReported)
    }

    fun setNightTextColor(@ColorRes color: Int) {
        nightTextColor = ContextCompat.getColor(context, color)
        applyTheme(ReportCache.isReported)
    }

    /**
     * A null drawable breaks the pair, so applyTheme and onDraw stop assigning backgrounds and the
     * last one set stays in place.
     */
    fun setDayBackground(drawable: Drawable?) {
        dayBackground = drawable
        applyTheme(ReportCache.isReported)
    }

    fun setNightBackground(drawable: Drawable?) {
        nightBackground = drawable
        applyTheme(ReportCache.isReported)
    }

    /**
     * Null hands the text color back to the theme. postInvalidate makes onDraw pick up the change
     * and may be called from another thread.
     */
    fun setOverrideTextColor(color: Int?) {
        overrideTextColor = color
        postInvalidate()
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Private methods
     *  -------------------------------------------------------------------------------------------------
     */

    @Suppress("NestedBlockDepth")
    private fun applyTheme(isNightmode: Boolean) {
        // The override color is not consulted here; onDraw applies it on the next draw.
        setTextColor(if (isNightmode) nightTextColor else dayTextColor)
        val dayDrawable = dayBackground
        if (dayDrawable != null) {
            val nightDrawable = nightBackground
            if (nightDrawable != null) {
                background = if (isNightmode) nightDrawable else dayDrawable
            }
        }
        // This runs after the drawable step, so when both a drawable pair and a color pair exist,
        // the color is what remains visible.
        val nightColor = nightBackgroundColor
        if (nightColor != null) {
            val dayColor = dayBackgroundColor
            if (dayColor != null) {
                setBackgroundColor(if (isNightmode) nightColor else dayColor)
            }
        }
        // Sides without a drawable for this mode are passed as null and end up empty.
        if (hasCompoundDrawables()) {
            if (isNightmode) {
                setCompoundDrawablesWithIntrinsicBounds(
                    nightLeftDrawable,
                    nightTopDrawable,
                    nightRightDrawable,
                    nightBottomDrawable
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    dayLeftDrawable,
                    dayTopDrawable,
                    dayRightDrawable,
                    dayBottomDrawable
                )
            }
        }
        invalidate()
    }

    /**
     *  -------------------------------------------------------------------------------------------------
     *  Overridden methods
     *  -------------------------------------------------------------------------------------------------
     */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // onAttachedToWindow is open here, so a subclass that overrides it must call super to
            // keep this subscription.
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe {
                    applyTheme(it)
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // disposables is protected, so subscriptions that subclasses add to it are dropped here
        // too.
        disposables.clear()
    }

    /**
     * Text color and background drawable are reapplied before every draw. A non-null override
     * therefore beats the themed color, and otherwise the current ReportCache.isReported value
     * decides.
     */
    final override fun onDraw(canvas: Canvas) {
        overrideTextColor.let { color ->
            if (color != null) {
                setTextColor(color)
            } else {
                setTextColor(
                    if (ReportCache.isReported) nightTextColor else dayTextColor
                )
            }
        }
        // This uses the same pair rule as applyTheme. Background color and compound drawables are
        // not refreshed here.
        dayBackground?.let {
            nightBackground?.let { nightBackground ->
                background = if (ReportCache.isReported) nightBackground else it
            }
        }
        super.onDraw(canvas)
    }
}
