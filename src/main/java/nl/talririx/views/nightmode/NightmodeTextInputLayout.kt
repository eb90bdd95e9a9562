/*
 * Recolors a Material TextInputLayout's box background, hint and end icon for day or night. The
 * constructor reads the box and stroke colors. It applies the ReportCache flag after each stroke
 * color and again at the end. NightmodeBus supplies the flag while the view is attached. One
 * stroke color per mode serves as the focused hint color, the unfocused hint color and the end
 * icon tint.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.annotation.UiThread

import com.google.android.material.textfield.TextInputLayout

import app.config2.ReportCache
import app.eventbus.SubscriptionManager

import nl.talririx.fmcore.models.eventbuses.NightmodeBus

import rge.tech.usuarios.R

@Keep
class NightmodeTextInputLayout : TextInputLayout {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val subscriptions = SubscriptionManager()

    /**
     * The box colors fall back to 0, so the box is transparent when an attribute is absent.
     */
    private var dayBoxColor: Int = 0
    private var nightBoxColor: Int = 0
    private var dayStrokeColor: Int = Color.BLACK
    private var nightStrokeColor: Int = Color.WHITE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.NightmodeTextInputLayout, 0, 0)
                .apply {
                    try {
                        dayBoxColor = getColor(
                            R.styleable.NightmodeTextInputLayout_dayBoxBackgroundColor,
                            DEFAULT_VALUE
                        )
                        nightBoxColor = getColor(
                            R.styleable.NightmodeTextInputLayout_nightBoxBackgroundColor,
                            DEFAULT_VALUE
                        )

                        dayStrokeColor = getColor(
                            R.styleable.NightmodeTextInputLayout_dayBoxStrokeColor,
                            Color.BLACK
                        )
                        // Applies the current flag with dayStrokeColor read and nightStrokeColor
                        // still at its white initial value.
                        updateNightmodeColors(ReportCache.isNightmode)

                        nightStrokeColor = getColor(
                            R.styleable.NightmodeTextInputLayout_nightBoxStrokeColor,
                            Color.WHITE
                        )
                        updateNightmodeColors(ReportCache.isNightmode)
                    } finally {
                        recycle()
                    }
                }
        }


        updateNightmodeColors(ReportCache.isNightmode)
    }

    /** The label is the layout's floating hint. */
    fun setLabel(label: String) {
        hint = label
    }

    @UiThread
    private fun updateNightmodeColors(isNightmode: Boolean) {
        boxBackgroundColor = if (isNightmode) nightBoxColor else dayBoxColor

        // hintTextColor is the focused hint color and defaultHintTextColor the unfocused one. Both
        // get the same single-color list, so the hint keeps one color either way.
        hintTextColor =
            ColorStateList.valueOf(if (isNightmode) nightStrokeColor else dayStrokeColor)

        defaultHintTextColor =
            ColorStateList.valueOf(if (isNightmode) nightStrokeColor else dayStrokeColor)

        setEndIconTintList(
            ColorStateList.valueOf(if (isNightmode) nightStrokeColor else dayStrokeColor)
        )

        // postInvalidate queues the redraw, so this is callable off the UI thread.
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview skips the bus subscription.
        if (isInEditMode) return

        NightmodeBus
            .getBusNightmodeActive()
            .subscribe {
                updateNightmodeColors(it)
            }
            .apply {
                subscriptions.add(this)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return

        // Clears the subscription made on attach.
        subscriptions.clear()
    }
}
