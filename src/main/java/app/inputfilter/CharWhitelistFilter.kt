/*
 * An InputFilter that keeps letters, digits and the characters passed to the constructor, and
 * drops every other character from the typed text.
 */
package app.inputfilter

import android.text.InputFilter
import android.text.Spanned

class CharWhitelistFilter(vararg allowedChars: Char) : InputFilter {

    private val allowedChars: CharArray = allowedChars

    override fun filter(source: CharSequence, sourceStart: Int, sourceEnd: Int, dest: Spanned?, destStart: Int, destEnd: Int): CharSequence? {
        val filtered = StringBuilder()
        var i = sourceStart

        while (i < sourceEnd) {
            val c = source[i]
            if (Character.isLetterOrDigit(c)) {
                filtered.append(c)
            } else {
                val isAllowed = allowedChars.indexOfFirst { matchingChar -> c == matchingChar} >= 0
                if (isAllowed) {
                    filtered.append(c)
                }
            }
            i++
        }

        // Returning null tells Android to accept the input unchanged, which happens here only when
        // no character was dropped. For example, "ab1" is kept as is, while "a-b" with no '-'
        // allowed becomes "ab".
        if (filtered.length == sourceEnd - sourceStart) {
            return null
        } else {
            return filtered.toString()
        }
    }
}
