/*
 * A text source that is either literal text or a string resource, resolved against a Context when
 * it is needed. The companion invoke overloads let StringOrRes(...) pick the subclass by argument
 * type.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import androidx.annotation.StringRes

sealed class StringOrRes {
    companion object {
        operator fun invoke(text: String): StringOrRes = StringText(text)
        operator fun invoke(@StringRes id: Int): StringOrRes = StringId(id)
        /**
         * When no format args are given, Kotlin picks the non-vararg overload above, which yields
         * StringId rather than StringIdWithArgs.
         */
        operator fun invoke(@StringRes id: Int, vararg formatArgs: Any): StringOrRes = StringIdWithArgs(id, *formatArgs)
        /**
         * A CharSequence that is not a String lands here and returns Char; a String picks the more
         * specific String overload.
         */
        operator fun invoke(charSequence: CharSequence): Char = Char(charSequence)

        val empty: StringOrRes = StringText("")
    }

    abstract fun asString(context: Context): String

    abstract fun asCharSequence(context: Context): CharSequence
}
