/*
 * A number picker that switches its background, divider and text colours between day and night
 * values, and can tag the first shown entry with a suffix. The constructor reads colours and the
 * suffix from XML. updateColors applies the pair that matches the flag; it runs from the
 * constructor with ReportCache.isReported and from NightmodeBus while attached. Each colour role
 * changes only when both its day and night values are present, so an incomplete pair leaves the
 * picker's own colour. A NightmodeTextListener given this picker handles value changes.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.shawnlin.numberpicker.NumberPicker
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import listeners.NightmodeTextListener
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds
import app.core.coroutines.isNotEmptyOrNull

class NightmodeNumberPicker : NumberPicker {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {
            // Each missing colour attribute defaults to white, so every pair is complete after
            // this block. Indices are positions within StyleableIds.NNP.
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.NNP, 0, 0)
            try {
                dayTextColor = a.getColor(3, Color.WHITE)
                updateColors(ReportCache.isReported)
                nightTextColor = a.getColor(6, Color.WHITE)
                updateColors(ReportCache.isReported)
                dayBackground = a.getColor(1, Color.WHITE)
                updateColors(ReportCache.isReported)
                nightBackground = a.getColor(4, Color.WHITE)
                updateColors(ReportCache.isReported)
                dayFillColor = a.getColor(2, Color.WHITE)
                updateColors(ReportCache.isReported)
                nightFillColor = a.getColor(5, Color.WHITE)
                updateColors(ReportCache.isReported)
                suffix = a.getString(0)
                // Defaults to true, so the divider follows the fill colours unless the attribute
                // turns this off.
                nightmodeColorsEnabled = a.getBoolean(7, true)
                updateColors(ReportCache.isReported)
            } finally {
                a.recycle()
            }
        }

        updateColors(ReportCache.isReported)
        setOnValueChangedListener(NightmodeTextListener(this))
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    private val subscriptions = SubscriptionManager()

    /**
     * These stay null when no attributes are given, and then updateColors leaves background,
     * divider and text untouched.
     */
    private var dayTextColor: Int? = null
    private var nightTextColor: Int? = null
    private var dayBackground: Int? = null
    private var nightBackground: Int? = null
    private var dayFillColor: Int? = null
    private var nightFillColor: Int? = null
    private var suffix: String? = null


    private var nightmodeColorsEnabled: Boolean = true

    /**
     * Works on a copy of the incoming array, so the suffix edit never alters the caller's array; a
     * null array passes through as null.
     */
    override fun setDisplayedValues(displayedvalues: Array<out String>?) {
        var finalList: MutableList<String>? = null
        if (displayedvalues != null) {
            finalList = displayedvalues.toMutableList()
        }

        // Appends the suffix to the entry at the current value's index
        if (getDisplayedValues() == null && finalList.isNotEmptyOrNull()) {
            // Only when no values were set before and there are entries; a null suffix leaves the values as they
            // are. Example: entry "5" with suffix "km" becomes "5 km".
            val suffixText = suffix
            if (suffixText != null && finalList != null) {
                // value - minValue maps the current value to its entry. With minValue 1 and value
                // 3, the entry at index 2 gets the suffix, and no other entry changes.
                finalList[value - minValue] = finalList[value - minValue] + " $suffixText"
            }
        }
        super.setDisplayedValues(finalList?.toTypedArray())
    }

    fun updateColors(isNightMode: Boolean) {
        // The background changes only when both background colours are set.
        nightBackground?.let { night ->
            dayBackground?.let { day ->
                setBackgroundColor(if (isNightMode) night else day)
            }
        }


        if (!nightmodeColorsEnabled) {
            // Transparent when nightmode colours are disabled
            setDividerColor(ContextCompat.getColor(context, android.R.color.transparent))
        }else {
            // Both fill colours must be set; otherwise the divider keeps its previous colour.
            nightFillColor?.let { night ->
                dayFillColor?.let { day ->
                    setDividerColor(if (isNightMode) night else day)
                }
            }
        }

        // Both text colours must be set; the chosen colour goes to the wheel and the selected text
        // together.
        nightTextColor?.let { night ->
            dayTextColor?.let { day ->
                setTextColor(if (isNightMode) night else day)
                setSelectedTextColor(if (isNightMode) night else day)
            }
        }

        this.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each bus value reapplies updateColors; onDetachedFromWindow clears the subscription.
        NightmodeBus.getBusNightmodeActive().subscribe { updateColors(it) }.also { subscriptions.add(it) }
    }

}
