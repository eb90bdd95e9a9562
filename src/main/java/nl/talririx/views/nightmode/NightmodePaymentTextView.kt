/*
 * A text view that swaps its text colour, background and four compound drawables between a day set
 * and a night set. The constructor reads both sets from XML and applies the one for
 * ReportCache.isReported. While attached and outside the layout editor, NightmodeBus values drive
 * the same updateColors. The class is open for subclassing.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

open class NightmodePaymentTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NTPTV, 0, 0)
            try {
                // Absent text colour attributes fall back to the current text colour; absent
                // background colours are transparent.
                dayTextColor = a.getColor(1, currentTextColor)
                nightTextColor =
                    a.getColor(8, currentTextColor)
                dayBackgroundColor =
                    a.getColor(0, Color.TRANSPARENT)
                nightBackgroundColor =
                    a.getColor(7, Color.TRANSPARENT)

                dayBackgroundDrawable = a.getDrawable(2)
                nightBackgroundDrawable = a.getDrawable(9)
                dayLeftDrawable = a.getDrawable(4)
                nightLeftDrawable = a.getDrawable(11)
                dayRightDrawable = a.getDrawable(5)
                nightRightDrawable = a.getDrawable(12)
                dayTopDrawable = a.getDrawable(6)
                nightTopDrawable = a.getDrawable(13)
                dayBottomDrawable = a.getDrawable(3)
                nightBottomDrawable = a.getDrawable(10)

            } finally {
                a.recycle()
            }

            // Runs only when attributes are present. Without them the view keeps the colours
            // AppCompatTextView set up until a bus value arrives.
            updateColors(ReportCache.isReported)
        }
    }

    private val subscriptions = SubscriptionManager()

    /**
     * Property initialisers run before the constructor body, so these white defaults are replaced
     * whenever attributes are given.
     */
    private var dayTextColor: Int = Color.WHITE
    private var nightTextColor: Int = Color.WHITE
    private var dayBackgroundColor: Int = Color.WHITE
    private var nightBackgroundColor: Int = Color.WHITE
    private var dayBackgroundDrawable: Drawable? = null
    private var nightBackgroundDrawable: Drawable? = null
    private var dayLeftDrawable: Drawable? = null
    private var nightLeftDrawable: Drawable? = null
    private var dayRightDrawable: Drawable? = null
    private var nightRightDrawable: Drawable? = null
    private var dayTopDrawable: Drawable? = null
    private var nightTopDrawable: Drawable? = null
    private var dayBottomDrawable: Drawable? = null
    private var nightBottomDrawable: Drawable? = null

    private fun updateColors(isNightMode: Boolean) {
        this.setTextColor(if (isNightMode) nightTextColor else dayTextColor)
        // The background drawable is used only if both the day and night drawables exist.
        // Otherwise the colour pair applies, and it is transparent when unset.
        if (dayBackgroundDrawable != null && nightBackgroundDrawable != null) {
            dayBackgroundDrawable?.apply {
                nightBackgroundDrawable?.let { night ->
                    background = if (isNightMode) night else this
                }
            }
        } else {
            setBackgroundColor(if (isNightMode) nightBackgroundColor else dayBackgroundColor)
        }

        // Compound drawables are only swapped when at least one day/night pair is complete
        if ((dayLeftDrawable != null && nightLeftDrawable != null) || (dayRightDrawable != null && nightRightDrawable != null)
            || (dayTopDrawable != null && nightTopDrawable != null) || (dayBottomDrawable != null && nightBottomDrawable != null)
        ) {
            // All four sides are set in one call, so each side gets its own drawable for the mode
            // even if that side's pair is incomplete. For example, with day and night left set but
            // only a day top, night mode shows no top drawable.
            if (isNightMode) {
                this.setCompoundDrawablesWithIntrinsicBounds(
                    nightLeftDrawable, nightTopDrawable, nightRightDrawable, nightBottomDrawable
                )
            } else {
                this.setCompoundDrawablesWithIntrinsicBounds(
                    dayLeftDrawable, dayTopDrawable, dayRightDrawable, dayBottomDrawable
                )
            }
        }

        this.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this.isInEditMode) {
            NightmodeBus.getBusNightmodeActive().subscribe { updateColors(it) }
                .also { subscriptions.add(it) }
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onDraw(canvas: Canvas) {
        // On every draw the text colour is taken from ReportCache.isReported, not from the last
        // bus value, so the cached flag decides the text colour actually drawn.
        setTextColor(if (ReportCache.isReported) nightTextColor else dayTextColor)
        super.onDraw(canvas)
    }

}
