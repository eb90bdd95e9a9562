package listeners

import app.config2.ReportCache
import com.shawnlin.numberpicker.NumberPicker
import nl.talririx.views.nightmode.NightmodeNumberPicker

/**
 * Keeps a night-mode number picker's colours in step with the current mode when its value changes.
 */
class NightmodeTextListener(private val picker: NightmodeNumberPicker) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        this.picker.updateColors(ReportCache.isReported)
    }
}
