/*
 * Shows a circular image that swaps between a day and a night source read from XML. Drawables are
 * preferred; when either drawable is missing, it falls back to resource ids, which default to a
 * transparent colour resource. The current ReportCache.isReported flag picks the image at
 * construction, and NightmodeBus values pick it while the view is attached outside the layout
 * editor.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import de.hdodenhof.circleimageview.CircleImageView
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
class NightmodeCircleImageView(context: Context, attributeSet: AttributeSet?) :
    CircleImageView(context, attributeSet) {

    private val disposables = SubscriptionManager()

    private var dayImageResource: Int = android.R.color.transparent
    private var nightImageResource: Int = android.R.color.transparent

    private var dayDrawable: Drawable? = null
    private var nightDrawable: Drawable? = null

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup15, 0, 0)
                try {
                    // In attrGroup15, indices 1 and 3 are the day and night drawables, and indices
                    // 0 and 2 are the day and night resource ids.
                    dayDrawable = styledAttributes.getDrawable(1)
                    nightDrawable = styledAttributes.getDrawable(3)

                    dayImageResource =
                        styledAttributes.getResourceId(0, android.R.color.transparent)
                    nightImageResource =
                        styledAttributes.getResourceId(2, android.R.color.transparent)
                } finally {
                    styledAttributes.recycle()
                }
            }
            updateImage(ReportCache.isReported)
    }

    fun updateImage(isNight: Boolean) {
        val dr = dayDrawable
        val nr = nightDrawable

            // Drawables are used only as a pair. For example, with just the day drawable set, both
            // modes use the resource ids instead.
            if (dr != null && nr != null) {
                setImageDrawable(if (isNight) nr else dr)
            } else {
                // With neither resource attribute present, both ids are the transparent colour
                // resource, so the image is the same in both modes.
                setImageResource(if (isNight) nightImageResource else dayImageResource)
            }
            invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode)
            // Each attach adds a new subscription, and onDetachedFromWindow clears them.
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe { updateImage(it) }
            )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }
}
