/*
 * Swaps this FrameLayout's background between a day and a night look, and clips its children to a
 * rounded rectangle. Both constructors call loadAttributes, which fills the radius, color and
 * drawable fields and then applies the current night flag from ReportCache. While the view is
 * attached, NightmodeBus calls updateNightmodeBackground with each new flag. Each attach outside
 * edit mode adds a fresh subscription to subscriptions, and detach clears it. dispatchDraw
 * rebuilds the clip path on every draw from the radius fields.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.annotation.UiThread

import app.config2.ReportCache
import app.eventbus.SubscriptionManager

import nl.talririx.fmcore.models.eventbuses.NightmodeBus

import rge.tech.usuarios.R

@Keep
open class NightmodeRoundedView : FrameLayout {
    companion object {
        /**
         * Fallback for every missing radius and color attribute; as a color, 0 is fully
         * transparent.
         */
        private const val DEFAULT_VALUE = 0
    }

    private var topRightRadius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    /**
     * When nonzero, this single radius overrides all four per-corner radii in dispatchDraw.
     */
    private var cornerRadius: Float = 0f
    private var dayColor: Int = 0
    private var nightColor: Int = 0
    /**
     * The drawables are used only when both day and night are set; otherwise the two colors are
     * used.
     */
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    private val subscriptions = SubscriptionManager()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    /**
     * Reads the styled attributes with no default style attribute or style resource. With null
     * attrs, every field keeps its zero or null value, so the background becomes color 0 in both
     * modes.
     */
    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.NightmodeRoundedView, 0, 0)
                .apply {
                    try {
                        cornerRadius = getDimension(
                            R.styleable.NightmodeRoundedView_nmr_corner_radius,
                            DEFAULT_VALUE.toFloat()
                        )
                        topLeftRadius = getDimension(
                            R.styleable.NightmodeRoundedView_nmr_top_left_corner,
                            DEFAULT_VALUE.toFloat()
                        )
                        topRightRadius = getDimension(
                            R.styleable.NightmodeRoundedView_nmr_top_right_corner,
                            DEFAULT_VALUE.toFloat()
                        )
                        bottomLeftRadius = getDimension(
                            R.styleable.NightmodeRoundedView_nmr_bottom_left_corner,
                            DEFAULT_VALUE.toFloat()
                        )
                        bottomRightRadius = getDimension(
                            R.styleable.NightmodeRoundedView_nmr_bottom_right_corner,
                            DEFAULT_VALUE.toFloat()
                        )

                        dayColor = getColor(
                            R.styleable.NightmodeRoundedView_dayBackgroundColor,
                            DEFAULT_VALUE
                        )
                        nightColor = getColor(
                            R.styleable.NightmodeRoundedView_nightBackgroundColor,
                            DEFAULT_VALUE
                        )

                        dayBackground = getDrawable(
                            R.styleable.NightmodeRoundedView_dayBackground
                        )
                        nightBackground = getDrawable(
                            R.styleable.NightmodeRoundedView_nightBackground
                        )
                    } finally {
                        // TypedArray must be recycled even when a read throws, hence the finally
                        // block.
                        recycle()
                    }
                }
        }

        // Software layer for the clip path applied in dispatchDraw
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Applies the flag once at construction, so the view has a background before any bus event
        // arrives.
        updateNightmodeBackground(ReportCache.isNightmode)
    }

    @UiThread
    private fun updateNightmodeBackground(isNightmode: Boolean) {
        val dayDrawable = dayBackground
        val nightDrawable = nightBackground
        // Both drawables are needed. With only a night drawable set, the else branch falls back to
        // the colors.
        if (dayDrawable != null && nightDrawable != null) {
            background = if (isNightmode) nightDrawable else dayDrawable
        } else {
            setBackgroundColor(if (isNightmode) nightColor else dayColor)
        }

        invalidate()
    }

    /**
     * View.draw paints the background before calling dispatchDraw, so only the children are
     * clipped, not the background.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val state = canvas.save()
        val path = Path().apply {
            // addRoundRect takes an x,y radius pair per corner, in the order top-left, top-right,
            // bottom-right, bottom-left. Example: cornerRadius 0 and topLeft 8 with the others 0
            // give [8,8,0,0,0,0,0,0], which rounds only the top-left corner.
            val radiusArray: FloatArray =
                if (cornerRadius != 0.0f) {
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                } else {
                    floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
                }
            addRoundRect(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                radiusArray,
                Path.Direction.CW
            )
        }

        canvas.clipPath(path)
        super.dispatchDraw(canvas)

        // Restoring the saved count removes the clip, so drawing after the children is not
        // clipped.
        canvas.restoreToCount(state)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview skips the bus subscription.
        if (isInEditMode) return

        NightmodeBus
            .getBusNightmodeActive()
            .subscribe {
                updateNightmodeBackground(it)
            }
            .apply {
                subscriptions.add(this)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops the subscription made in onAttachedToWindow, so a detached view gets no bus
        // updates.
        subscriptions.clear()
    }
}
