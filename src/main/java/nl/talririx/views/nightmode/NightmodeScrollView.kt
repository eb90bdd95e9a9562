/*
 * Makes a ScrollView's background follow a day/night flag. The only constructor reads the two
 * colors and two drawables, then applies the flag from ReportCache once. onAttachedToWindow
 * subscribes to NightmodeBus, so later changes call updateNightmodeBackground.
 * onDetachedFromWindow clears that subscription.
 */
package nl.talririx.views.nightmode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ScrollView

import androidx.annotation.Keep
import androidx.annotation.UiThread

import app.config2.ReportCache
import app.eventbus.SubscriptionManager

import nl.talririx.fmcore.models.eventbuses.NightmodeBus

import rge.tech.usuarios.R

@Keep
@SuppressLint("AppCompatCustomView")
class NightmodeScrollView : ScrollView {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val subscriptions = SubscriptionManager()

    private var dayColor: Int = 0
    private var nightColor: Int = 0
    /**
     * Used only if nightBackground is also set; otherwise the color pair applies, and both colors
     * default to 0 (transparent).
     */
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.NightmodeScrollView, 0, 0)
                .apply {
                    try {
                        dayColor = getColor(
                            R.styleable.NightmodeScrollView_dayBackgroundColor,
                            DEFAULT_VALUE
                        )
                        nightColor = getColor(
                            R.styleable.NightmodeScrollView_nightBackgroundColor,
                            DEFAULT_VALUE
                        )

                        dayBackground = getDrawable(
                            R.styleable.NightmodeScrollView_dayLayerListBackground
                        )
                        nightBackground = getDrawable(
                            R.styleable.NightmodeScrollView_nightLayerListBackground
                        )
                    } finally {
                        recycle()
                    }
                }
        }

        // Runs even when attrs is null; the background then becomes color 0 in both modes.
        updateNightmodeBackground(ReportCache.isNightmode)
    }

    @UiThread
    private fun updateNightmodeBackground(isNightmode: Boolean) {
        val dayDrawable = dayBackground
        val nightDrawable = nightBackground
        // If either layer-list drawable is missing, the colors are used for both modes.
        if (dayDrawable != null && nightDrawable != null) {
            background = if (isNightmode) nightDrawable else dayDrawable
        } else {
            setBackgroundColor(if (isNightmode) nightColor else dayColor)
        }

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview gets no bus subscription.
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

        // Ends bus updates for this view until it is attached again.
        subscriptions.clear()
    }
}
