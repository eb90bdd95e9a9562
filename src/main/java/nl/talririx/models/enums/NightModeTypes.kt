/*
 * Defines the three night-mode choices with their string resources. A choice can be resolved from
 * a name resource ID, from displayed text in the localized context, or from the stored night-mode
 * preferences.
 */
package nl.talririx.models.enums

import android.content.Context
import androidx.annotation.StringRes
import app.core.coroutines.getLocalizedContext
import app.progress.PrefKeys
import di.components.DataComponentProvider
import rge.tech.usuarios.R
import dagger.hilt.android.EntryPointAccessors

enum class NightModeTypes(@StringRes val nameResId: Int, @StringRes val enabledResId: Int, @StringRes val onOffResId: Int) {
    AUTOMATIC(R.string.audiostream_automatic, R.string.nightmode_is_automatisch, R.string.audiostream_automatic),
    DARK_THEME(R.string.dark_theme, R.string.nightmode_is_always_on, R.string.common_on),
    LIGHT_THEME(R.string.light_theme, R.string.nightmode_is_always_off, R.string.common_off),
    ;
    companion object {
        /**
         * Matches only against nameResId, and any unknown ID falls back to AUTOMATIC.
         */
        fun fromResId(@StringRes resId: Int): NightModeTypes {
            return when (resId) {
                AUTOMATIC.nameResId -> AUTOMATIC
                DARK_THEME.nameResId -> DARK_THEME
                LIGHT_THEME.nameResId -> LIGHT_THEME
                else -> AUTOMATIC
            }
        }

        /**
         * Compares the exact string with each name resolved in the localized context, so text in
         * another language or casing falls back to AUTOMATIC.
         */
        fun fromString(context:Context, string: String):NightModeTypes {
            return when (string) {
                context.getLocalizedContext().getString(AUTOMATIC.nameResId) -> AUTOMATIC
                context.getLocalizedContext().getString(DARK_THEME.nameResId) -> DARK_THEME
                context.getLocalizedContext().getString(LIGHT_THEME.nameResId) -> LIGHT_THEME
                else -> AUTOMATIC
            }
        }

        fun getCurrentNightmodeType(context: Context): NightModeTypes {
            val permissionGuard = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java).provideDataComponent()

            // A fixed theme applies only when automatic night mode is off and the permission guard
            // allows it; otherwise the result is AUTOMATIC. For example, automatic off, allowed
            // and force active on gives DARK_THEME.
            return if (!PrefKeys.automaticNightmode.getBoolean(context)
                && permissionGuard.allows(context)
            ) {
                if (PrefKeys.nightmodeForceActive.getBoolean(context)) {
                    DARK_THEME
                } else {
                    LIGHT_THEME
                }
            } else {
                AUTOMATIC
            }
        }

    }
}
