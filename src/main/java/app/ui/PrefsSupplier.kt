/*
 * Wraps an untyped target and, by kind, either calls it as a no-argument callback and returns Unit
 * (kind 0) or treats it as a Context and returns its default SharedPreferences.
 */
package app.ui

import android.content.Context
import androidx.preference.PreferenceManager

class PrefsSupplier(private val target: Any?, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Forwards the call to the wrapped callback
            0 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> {
                val preferences =
                    PreferenceManager.getDefaultSharedPreferences(target as Context)
                preferences
            }
        }
    }
}
