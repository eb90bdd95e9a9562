/*
 * Holds literal text and returns it unchanged from both methods, ignoring the Context.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context

data class StringText(val text: String) : StringOrRes() {
    override fun asString(context: Context): String {
        return text
    }

    override fun asCharSequence(context: Context): CharSequence {
        return text
    }
}
