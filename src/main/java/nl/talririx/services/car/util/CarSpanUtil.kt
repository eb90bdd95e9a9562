/*
 * Helpers that colour part of a string for car app templates by attaching a ForegroundCarColorSpan
 * over start to start + length; one colours an existing SpannableString in place, the other wraps
 * a String and returns the result.
 */
package nl.talririx.services.car.util

import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.model.CarColor
import androidx.car.app.model.ForegroundCarColorSpan

fun colorize(spannableString: SpannableString, color: CarColor, start: Int, length: Int) {
    // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the range later is not
    // coloured.
    spannableString.setSpan(
        ForegroundCarColorSpan.create(color),
        start,
        start + length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun colorize(string: String, color: CarColor, start: Int, length: Int): CharSequence {
    val spanString = SpannableString(string)
    spanString.setSpan(
        ForegroundCarColorSpan.create(color),
        start,
        start + length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spanString
}
