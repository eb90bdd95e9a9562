/*
 * Extends Chronometer with day and night text colours from XML, defaulting to the platform black
 * and white. The colour is set from ReportCache.isReported at construction and again before every
 * draw. While the view is attached, NightmodeBus values set it between draws.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.Chronometer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus

@StabilityInferred(parameters = 0)
class NightmodeChronometer(context: Context, attributeSet: AttributeSet?) :
    Chronometer(context, attributeSet) {

    private val disposables = SubscriptionManager()

    private var dayTextColor: Int = ContextCompat.getColor(context, android.R.color.black)
    private var nightTextColor: Int = ContextCompat.getColor(context, android.R.color.white)

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup14, 0, 0)
                try {
                    // Index 0 of attrGroup14 is the day colour and index 1 the night colour. Each
                    // falls back to the value its field already holds.
                    dayTextColor = styledAttributes.getColor(
                        0,
                        dayTextColor
                    )
                    // The night colour is still the default here, so this call may show the
                    // default night colour until the next read loads the XML one.
                    setTextColor(if (ReportCache.isReported) nightTextColor else dayTextColor)


                    nightTextColor = styledAttributes.getColor(
                        1,
                        nightTextColor
                    )
                    setTextColor(if (ReportCache.isReported) nightTextColor else dayTextColor)

                } finally {
                    styledAttributes.recycle()
                }
            }
            setTextColor(if (ReportCache.isReported) nightTextColor else dayTextColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

            // The bus value picks the colour directly. It holds only until onDraw re-applies the
            // ReportCache.isReported choice.
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe { setTextColor(if (it) nightTextColor else dayTextColor) }
            )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()

    }

    override fun onDraw(canvas: Canvas) {
        // Runs before every frame, so the drawn colour matches ReportCache.isReported. For
        // example, a bus value of true with the flag false is replaced by the day colour at the
        // next draw.
        setTextColor(if (ReportCache.isReported) nightTextColor else dayTextColor)
        super.onDraw(canvas)
    }
}
