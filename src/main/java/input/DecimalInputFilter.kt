package input

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only while the number keeps at most [digitsBeforeDecimal] digits before its
 * decimal separator ('.' or ',') and at most [digitsAfterDecimal] after it.
 */
class DecimalInputFilter(
    private val digitsBeforeDecimal: Int,
    private val digitsAfterDecimal: Int,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end) +
            dest.subSequence(dend, dest.length)
        val separator = result.indexOfFirst { it == '.' || it == ',' }
        val whole = if (separator < 0) result else result.substring(0, separator)
        val fraction = if (separator < 0) "" else result.substring(separator + 1)
        val valid = whole.length <= digitsBeforeDecimal &&
            fraction.length <= digitsAfterDecimal &&
            fraction.none { it == '.' || it == ',' }
        // Null keeps the edit as typed; an empty result drops it.
        return if (valid) null else ""
    }
}
