package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.impl.model.r0_2
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import com.rd.PageIndicatorView
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import w7.a_2
import z7.b
import z7.c_2

@StabilityInferred(parameters = 0)
class NightmodeCirclePageIndicator(context: Context, attributeSet: AttributeSet?) :
    PageIndicatorView(context, attributeSet) {

    private val disposables = SubscriptionManager()

    /**
     * All four colours default to -0x1, opaque white, so unset attributes make primary and
     * secondary identical.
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

                    // Index pairs: day primary 1, day secondary 0, night primary 11, night
                    // secondary 10. Each intermediate updateColors call sees only the colours read
                    // so far.
                    dayPrimaryColor = styledAttributes.getColor(1, -0x1)
                    updateColors(ReportCache.isReported)

                    daySecondaryColor = styledAttributes.getColor(0, -0x1)
                    updateColors(ReportCache.isReported)

                    nightPrimaryColor = styledAttributes.getColor(11, -0x1)
                    updateColors(ReportCache.isReported)

                    nightSecondaryColor = styledAttributes.getColor(10, -0x1)
                    updateColors(ReportCache.isReported)

                    val orientationId =
                        styledAttributes.getInt(7, b.HORIZONTAL.ordinal)
                    // Only 0 maps to HORIZONTAL; any other stored value, including unknown ones,
                    // gives VERTICAL.
                    val mOrientation = when (orientationId) {
                        0 -> b.HORIZONTAL
                        else -> b.VERTICAL
                    }
                    a.a.b().v = mOrientation
                    requestLayout()

                    val radius =
                        styledAttributes.getDimension(8, 6f).toInt()
                    // The dimension is truncated to whole pixels and negatives are clamped, e.g.
                    // 6.7 becomes 6 and -3 becomes 0, before d8.b.b is applied.
                    val pxRadius = if (radius < 0) 0 else radius
                    val defaultStrokeSize: Int = d8.b.b(pxRadius)
                    a.a.b().a = defaultStrokeSize
                    invalidate()

                    val autoVisibility =
                        styledAttributes.getBoolean(4, false)
                    a.a.b().n = autoVisibility
                    // p() or q() is chosen by the flag just stored.
                    if (autoVisibility) {
                        p()
                    } else {
                        q()
                    }

                    val animationDuration =
                        styledAttributes.getInt(
                            5,
                            250
                        )
                    a.a.b().o = animationDuration.toLong()
                    // Chosen again after the duration is stored, reading the flag back from
                    // a.a.b() rather than the local value.
                    if (a.a.b().n) {
                        p()
                    } else {
                        q()
                    }

                    val itemCountVisible =
                        styledAttributes.getBoolean(6, true)
                    a.a.b().k = itemCountVisible
                    // The same flag is written to both a.a.b().k and d.
                    d = itemCountVisible

                    val animationDurationColor =
                        styledAttributes.getInt(
                            2,
                            350
                        )
                    a.a.b().p = animationDurationColor.toLong()

                    var animationType: a_2 =
                        a_2.NONE
                    // The stored int is matched against ordinals; NONE is not in the list, so an
                    // unmatched value leaves NONE.
                    val animationTypeId =
                        styledAttributes.getInt(3, animationType.ordinal)
                    for (type in arrayOf(
                        a_2.COLOR,
                        a_2.SCALE,
                        a_2.WORM,
                        a_2.SLIDE,
                        a_2.FILL,
                        a_2.THIN_WORM,
                        a_2.DROP,
                        a_2.SWAP,
                        a_2.SCALE_DOWN
                    )) {
                        if (type.ordinal == animationTypeId) {
                            animationType = type
                            break
                        }
                    }
                    a.a(null)
                    a.a.b().w = animationType
                    invalidate()


                    var direction = c_2.Auto

                    // Only the Off and On ordinals are recognised; any other value keeps Auto.
                    when (styledAttributes.getInt(9, direction.ordinal)) {
                        c_2.Off.ordinal -> direction = c_2.Off
                        c_2.On.ordinal -> direction = c_2.On
                    }

                    n(direction)

                } finally {
                    styledAttributes.recycle()
                }
            }

            // Applied once more with all four colours, or all defaults when attributeSet is null.
            updateColors(ReportCache.isReported)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

            if (!isInEditMode)
                disposables.add(
                    NightmodeBus.getBusNightmodeActive().subscribe(r0_2(this, 3))
                )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * Primary and secondary are set one after the other, each followed by its own invalidate.
     */
    fun updateColors(isNight: Boolean) {
        val primaryColor = if (isNight) nightPrimaryColor else dayPrimaryColor
        a.a.b().i = primaryColor
        invalidate()

        val secondaryColor = if (isNight) nightSecondaryColor else daySecondaryColor
        a.a.b().j = secondaryColor
        invalidate()
        invalidate()
    }
}
