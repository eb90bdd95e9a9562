/*
 * Configures a PageIndicatorView from XML and keeps its selected and unselected dot colours in
 * step with night mode. The constructor reads four colours and the layout options from
 * attrGroup16: orientation, radius, fade on idle, durations, interactive animation, animation type
 * and RTL mode. It then applies the colours for ReportCache.isReported. While the view is attached
 * outside the layout editor, each NightmodeBus value reapplies the colour pair for that mode.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import com.rd.draw.data.Orientation
import com.rd.draw.data.RtlMode
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
class NightmodeCirclePageIndicator(context: Context, attributeSet: AttributeSet?) :
    PageIndicatorView(context, attributeSet) {

    private val disposables = SubscriptionManager()

    /**
     * All four fall back to the same default when their attributes are missing, so both modes then
     * look alike.
     */
    private var dayPrimaryColor: Int = -0x1
    private var daySecondaryColor: Int = -0x1
    private var nightPrimaryColor: Int = -0x1
    private var nightSecondaryColor: Int = -0x1

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup16, 0, 0)
                try {

                    // Day colours come from index 1 (selected) and index 0 (unselected), and night
                    // colours from 11 and 10. The updateColors call after each read applies a
                    // partly loaded set, which the final call replaces.
                    dayPrimaryColor = styledAttributes.getColor(1, -0x1)
                    updateColors(ReportCache.isReported)

                    daySecondaryColor = styledAttributes.getColor(0, -0x1)
                    updateColors(ReportCache.isReported)

                    nightPrimaryColor = styledAttributes.getColor(11, -0x1)
                    updateColors(ReportCache.isReported)

                    nightSecondaryColor = styledAttributes.getColor(10, -0x1)
                    updateColors(ReportCache.isReported)

                    val orientationId =
                        styledAttributes.getInt(7, Orientation.HORIZONTAL.ordinal)
                    // Only 0 gives HORIZONTAL; any other stored value, such as 1 or 5, gives
                    // VERTICAL.
                    val mOrientation = when (orientationId) {
                        0 -> Orientation.HORIZONTAL
                        else -> Orientation.VERTICAL
                    }
                    setOrientation(mOrientation)

                    // The default is 6 dp in pixels. At a density of 2.0 it is 12f, which becomes
                    // 12 after toInt.
                    val radius =
                        styledAttributes.getDimension(8, 6f * resources.displayMetrics.density).toInt()
                    // The dimension is truncated to whole pixels and negatives are clamped, e.g.
                    // 6.7 becomes 6 and -3 becomes 0, before setRadius takes it as pixels.
                    val pxRadius = if (radius < 0) 0 else radius
                    setRadius(pxRadius.toFloat())

                    // Index 4 turns fading on idle on or off (default false), and index 5 sets the
                    // idle duration (default 250).
                    val autoVisibility =
                        styledAttributes.getBoolean(4, false)
                    setFadeOnIdle(autoVisibility)

                    val animationDuration =
                        styledAttributes.getInt(
                            5,
                            250
                        )
                    setIdleDuration(animationDuration.toLong())

                    // Index 6 feeds setInteractiveAnimation and defaults to true.
                    val itemCountVisible =
                        styledAttributes.getBoolean(6, true)
                    setInteractiveAnimation(itemCountVisible)

                    // Index 2 is the animation duration, default 350, widened to Long for the
                    // setter.
                    val animationDurationColor =
                        styledAttributes.getInt(
                            2,
                            350
                        )
                    setAnimationDuration(animationDurationColor.toLong())

                    var animationType: AnimationType =
                        AnimationType.NONE
                    val animationTypeId =
                        styledAttributes.getInt(3, animationType.ordinal)
                    // NONE is left out of the array, so it stays the result when the stored value
                    // matches no listed ordinal, for example an out-of-range 99.
                    for (type in arrayOf(
                        AnimationType.COLOR,
                        AnimationType.SCALE,
                        AnimationType.WORM,
                        AnimationType.SLIDE,
                        AnimationType.FILL,
                        AnimationType.THIN_WORM,
                        AnimationType.DROP,
                        AnimationType.SWAP,
                        AnimationType.SCALE_DOWN
                    )) {
                        if (type.ordinal == animationTypeId) {
                            animationType = type
                            break
                        }
                    }
                    setAnimationType(animationType)


                    var direction = RtlMode.Auto

                    // Only values matching the Off or On ordinals change the mode; anything else
                    // keeps Auto.
                    when (styledAttributes.getInt(9, direction.ordinal)) {
                        RtlMode.Off.ordinal -> direction = RtlMode.Off
                        RtlMode.On.ordinal -> direction = RtlMode.On
                    }

                    setRtlMode(direction)

                } finally {
                    styledAttributes.recycle()
                }
            }

            // Applies the full colour set once every field has been read. Without attributes, it
            // applies the defaults.
            updateColors(ReportCache.isReported)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

            if (!isInEditMode)
                disposables.add(
                    NightmodeBus.getBusNightmodeActive().subscribe { updateColors(it) }
                )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * Primary and secondary are set one after the other, each redrawing the view.
     */
    fun updateColors(isNight: Boolean) {
        // The argument picks the pair, so the construction flag and bus values go through the same
        // path.
        val primaryColor = if (isNight) nightPrimaryColor else dayPrimaryColor
        setSelectedColor(primaryColor)

        val secondaryColor = if (isNight) nightSecondaryColor else daySecondaryColor
        setUnselectedColor(secondaryColor)
        invalidate()
    }
}
