/*
 * Extends CoordinatorLayout so that its background follows night mode. It uses a day and a night
 * drawable from XML when both exist, and a day and a night colour otherwise.
 * ReportCache.isReported picks the background at construction, and NightmodeBus values pick it
 * while the view is attached outside the layout editor; detaching clears the subscription.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
class NightmodeCoordinatorLayout(context: Context, attributeSet: AttributeSet?) :
    CoordinatorLayout(context, attributeSet) {

    private val disposables = SubscriptionManager()

    /**
     * Default to 0 when the attributes are absent. They are used only when a drawable is missing.
     */
    private var dayColor: Int = 0
    private var nightColor: Int = 0

    private var dayDrawable: Drawable? = null
    private var nightDrawable: Drawable? = null

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup17, 0, 0)
                try {
                    // In attrGroup17, indices 0 and 2 are the day and night colours, and indices 1
                    // and 3 are the day and night drawables.
                    dayColor = styledAttributes.getColor(0, 0)
                    nightColor = styledAttributes.getColor(2, 0)

                    val tmpDrawable0 = styledAttributes.getDrawable(1)
                    // The fields start null, so this holds only when the attribute gives a
                    // drawable. An absent attribute returns null and skips the update.
                    if (tmpDrawable0 != dayDrawable) {
                        dayDrawable = tmpDrawable0
                        updateBackground(ReportCache.isReported)
                    }

                    val tmpDrawable1 = styledAttributes.getDrawable(3)
                    if (tmpDrawable1 != nightDrawable) {
                        nightDrawable = tmpDrawable1
                        updateBackground(ReportCache.isReported)
                    }
                } finally {
                    styledAttributes.recycle()
                }
            }
            updateBackground(ReportCache.isReported)
    }

    fun updateBackground(isNight: Boolean) {
        val dr = dayDrawable
        val nr = nightDrawable

            // Drawables are used only as a pair. For example, with only the night drawable set,
            // the colours are used in both modes.
            if (dr != null && nr != null) {
                background = if (isNight) nr else dr
            } else {
                setBackgroundColor(if (isNight) nightColor else dayColor)
            }
            invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

            if (!isInEditMode)
                disposables.add(
                    NightmodeBus.getBusNightmodeActive().subscribe { updateBackground(it) }
                )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()

    }
}
