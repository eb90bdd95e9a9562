/*
 * Swaps a SeekBar's progress and thumb drawables between a day and a night set, and tints them
 * when disabled. The constructor reads the four drawables and the nmsvEnabled attribute, calling
 * updateNightmodeDrawables after each read and once more at the end. The night flag comes from
 * ReportCache at construction and from NightmodeBus while attached. setEnabled reapplies the
 * drawables with the new enabled state.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import app.config2.ReportCache
import app.eventbus.SubscriptionManager

import nl.talririx.fmcore.models.eventbuses.NightmodeBus

import rge.tech.usuarios.R

@Keep
class NightmodeSliderView : AppCompatSeekBar {
    private val subscriptions = SubscriptionManager()

    private var dayProgressDrawable: Drawable? = null
    private var nightProgressDrawable: Drawable? = null
    private var dayThumbDrawable: Drawable? = null
    private var nightThumbDrawable: Drawable? = null
    /**
     * Set from nmsvEnabled in the constructor and from setEnabled. Only setEnabled also passes the
     * value on to the superclass.
     */
    private var isEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.NightmodeSliderView, 0, 0)
                .apply {
                    try {
                        dayProgressDrawable = getDrawable(
                            R.styleable.NightmodeSliderView_dayProgressDrawable
                        )
                        // Each pair is applied only once both its day and night drawables are
                        // non-null, so calls before then leave that pair unchanged.
                        updateNightmodeDrawables(ReportCache.isNightmode)
                        nightProgressDrawable = getDrawable(
                            R.styleable.NightmodeSliderView_nightProgressDrawable
                        )
                        updateNightmodeDrawables(ReportCache.isNightmode)

                        dayThumbDrawable = getDrawable(
                            R.styleable.NightmodeSliderView_dayThumbDrawable
                        )
                        updateNightmodeDrawables(ReportCache.isNightmode)
                        nightThumbDrawable = getDrawable(
                            R.styleable.NightmodeSliderView_nightThumbDrawable
                        )
                        updateNightmodeDrawables(ReportCache.isNightmode)
                        isEnabled = getBoolean(R.styleable.NightmodeSliderView_nmsvEnabled, true)
                        updateNightmodeDrawables(ReportCache.isNightmode)
                    } finally {
                        recycle()
                    }
                }
        }

        updateNightmodeDrawables(ReportCache.isNightmode)
    }

    @UiThread
    private fun updateNightmodeDrawables(isNightmode: Boolean) {
        // Progress swaps only when both progress drawables exist. Enabled clears any tint.
        // Disabled tints with PorterDuff SRC, which draws the tint color in place of the
        // drawable's own pixels.
        dayProgressDrawable?.also { dayDrawable ->
            nightProgressDrawable?.also { nightDrawable ->
                progressDrawable = if (isNightmode) nightDrawable else dayDrawable
                if (isEnabled) {
                    progressDrawable.setTintList(null)
                } else {
                    progressDrawable.setTint(ContextCompat.getColor(context, if (isNightmode) R.color.slider_disabled_color_alpha else R.color.switch_thumb_unchecked))
                    progressDrawable.setTintMode(PorterDuff.Mode.SRC)
                }
            }
        }

        val dayThumb = dayThumbDrawable
        val nightThumb = nightThumbDrawable
        if (dayThumb != null && nightThumb != null) {
            thumb = if (isNightmode) nightThumb else dayThumb
            // The disabled thumb gets the same color resource in both modes; enabled clears the
            // tint.
            if (!isEnabled) thumb.setTint(if (isNightmode) ContextCompat.getColor(context, R.color.slider_thumb_disabled) else ContextCompat.getColor(context, R.color.slider_thumb_disabled))
            else thumb.setTintList(null)
        }

        // postInvalidate queues the redraw, so this also works when called off the UI thread.
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        NightmodeBus
            .getBusNightmodeActive()
            .subscribe {
                updateNightmodeDrawables(it)
            }
            .apply {
                subscriptions.add(this)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Matches the edit-mode skip in onAttachedToWindow, where no subscription was made.
        if (isInEditMode) return

        subscriptions.clear()
    }

    /**
     * Sets the local flag first so the redraw picks the right tint, then updates the superclass
     * state.
     */
    override fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        updateNightmodeDrawables(ReportCache.isNightmode)
        super.setEnabled(enabled)
    }
}
