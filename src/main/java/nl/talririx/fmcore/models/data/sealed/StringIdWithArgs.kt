/*
 * Formats a string resource with the stored arguments on each call. It is a plain class, so two
 * instances are equal only if they are the same object.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import androidx.annotation.StringRes

class StringIdWithArgs(
        @StringRes val id: Int,
        vararg val formatArgs: Any
) : StringOrRes() {
    override fun asString(context: Context): String {
        return context.getString(id, *formatArgs)
    }

    /**
     * Returns the same formatted String as asString, so no resource styling survives.
     */
    override fun asCharSequence(context: Context): CharSequence {
        return context.getString(id, *formatArgs)
    }
}
