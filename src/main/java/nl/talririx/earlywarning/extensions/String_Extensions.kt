/*
 * Reports whether a string is non-empty and made up only of digits.
 */
package nl.talririx.earlywarning.extensions

import android.text.TextUtils

internal fun String.isDigitsOnly(): Boolean {
    return isNotEmpty() && TextUtils.isDigitsOnly(this)
}
