/*
 * Keeps an EditText's text colour, hint colour and background in step with a day/night flag.
 * Colours and drawables for both modes are read from styled attributes in init, and applyNightmode
 * picks one set from the flag and pushes it onto the view. The starting mode comes from
 * ReportCache.isNightmode. Later switches arrive from NightmodeBus, which the view subscribes to
 * only while attached to a window and outside the layout editor.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
open class NightmodeEditText
constructor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val subscriptions: SubscriptionManager = SubscriptionManager()
    // -1 is the ARGB int for opaque white, so text is drawn white in any mode whose colour was
    // never set; these are public, but a new value only shows at the next applyNightmode call.
    @JvmField var dayTextColor: Int = -1
    @JvmField var nightTextColor: Int = -1
    private var dayHintColor: Int = -1
    private var nightHintColor: Int = -1
    private var dayBackground: Drawable? = null
    private var nightBackground: Drawable? = null

    init {
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.nightmodeEditText, NO_FLAGS, NO_FLAGS
            )
            // applyNightmode runs after each read, so the view shows whatever subset of values is
            // loaded so far; the call after recycle applies the complete set and also covers a
            // view built without attrs.
            try {
                dayTextColor = attributes.getColor(1, -1)
                applyNightmode(ReportCache.isNightmode)
                dayHintColor = attributes.getColor(
                    2,
                    context.getColor(R.color.fm_black_alpha_25)
                )
                applyNightmode(ReportCache.isNightmode)
                dayBackground = attributes.getDrawable(0)
                applyNightmode(ReportCache.isNightmode)
                nightTextColor = attributes.getColor(4, -1)
                applyNightmode(ReportCache.isNightmode)
                nightHintColor = attributes.getColor(
                    5,
                    context.getColor(R.color.fm_gray_2_aplha_50)
                )
                applyNightmode(ReportCache.isNightmode)
                nightBackground = attributes.getDrawable(3)
                applyNightmode(ReportCache.isNightmode)
            } finally {
                attributes.recycle()
            }
        }
        applyNightmode(ReportCache.isNightmode)
    }

    fun setDayHintColor(color: Int) {
        dayHintColor = color
        applyNightmode(ReportCache.isNightmode)
    }

    fun setNightHintColor(color: Int) {
        nightHintColor = color
        applyNightmode(ReportCache.isNightmode)
    }

    fun applyNightmode(nightMode: Boolean) {
        setTextColor(if (nightMode) nightTextColor else dayTextColor)
        setHintTextColor(if (nightMode) nightHintColor else dayHintColor)
        // Backgrounds are only swapped when both variants are set
        dayBackground?.let {
            nightBackground?.let {
                background = if (nightMode) nightBackground else dayBackground
            }
        }
        // postInvalidate queues a redraw through the event loop rather than drawing immediately.
        postInvalidate()
    }

    // Subscribing here rather than in init means a view that never reaches a window never
    // registers with the bus; final keeps subclasses from breaking the pairing with
    // onDetachedFromWindow.
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            subscriptions.add(
                NightmodeBus.getBusNightmodeActive().subscribe { nightmode ->
                    applyNightmode(nightmode)
                }
            )
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            subscriptions.clear()
        }
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
