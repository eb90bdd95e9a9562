/*
 * Extends AppCompatCheckBox so that its label colour follows night mode. A day and a night text
 * colour come from XML. The current ReportCache.isReported flag picks one at construction, and
 * NightmodeBus values pick one while the view is attached outside the layout editor.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
class NightmodeCheckBox(context: Context, attributeSet: AttributeSet?) :
    AppCompatCheckBox(context, attributeSet) {

    private val disposables = SubscriptionManager()

    /**
     * These defaults are kept when the XML attributes, or the whole attribute set, are absent.
     */
    private var dayTextColor: Int = -0x1000000
    private var nightTextColor: Int = -0x1

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup13, 0, 0)
                try {
                    // Index 1 of attrGroup13 is the day colour and index 3 the night colour.
                    dayTextColor = styledAttributes.getColor(
                        1,
                        -0x1000000
                    )
                    // The night colour is still the default here, so this call shows either the
                    // XML day colour or the default night colour.
                    updateTextColor(ReportCache.isReported)

                    nightTextColor = styledAttributes.getColor(
                        3,
                        -0x1
                    )
                    updateTextColor(ReportCache.isReported)

                } finally {
                    styledAttributes.recycle()
                }
            }

        updateTextColor(ReportCache.isReported)
    }

    /**
     * The argument picks the colour. postInvalidate schedules the redraw rather than drawing at
     * once.
     */
    fun updateTextColor(isNightArg: Boolean) {

            setTextColor(if (isNightArg) nightTextColor else dayTextColor)

            postInvalidate()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if(!isInEditMode)
        disposables.add(
            NightmodeBus.getBusNightmodeActive().subscribe { updateTextColor(it) }
        )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing is skipped in edit mode to match onAttachedToWindow, which adds no subscription
        // there.
        if (!isInEditMode)
            disposables.clear()

    }
}
