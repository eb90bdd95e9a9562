/*
 * Maps each alert signal level to a string resource and back: a constant can be recovered from its
 * resource id or from its localized label as displayed.
 */
package nl.talririx.fmcore.models.enums

import android.content.Context
import androidx.annotation.StringRes
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

enum class AlertSignalTypes(@StringRes val text: Int) {
    SILENT(R.string.common_off),
    DEFAULT(R.string.standard),
    LOUD(R.string.notable);

    companion object {
        /**
         * Matches by resource id; any id other than LOUD's or DEFAULT's, including SILENT's own,
         * yields SILENT.
         */
        fun fromResource(resId: Int): AlertSignalTypes {
            return when (resId) {
                LOUD.text -> LOUD
                DEFAULT.text -> DEFAULT
                else -> SILENT
            }
        }

        fun fromText(
            context: Context,
            text: String
        ): AlertSignalTypes {
            // Resolves each constant's label through the localized context and compares it exactly
            // with text; no match gives DEFAULT, unlike fromResource, which gives SILENT.
            return values().find {
                context.getLocalizedContext().getString(it.text) == text
            } ?: DEFAULT
        }
    }
}
