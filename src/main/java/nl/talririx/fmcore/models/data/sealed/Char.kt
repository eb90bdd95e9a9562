/*
 * Wraps a CharSequence: asCharSequence returns it unchanged, while asString flattens it with
 * toString and drops any spans.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context

data class Char(val sequence: CharSequence) : StringOrRes() {
    override fun asString(context: Context): String {
        return sequence.toString()
    }

    override fun asCharSequence(context: Context): CharSequence {
        return sequence
    }
}
