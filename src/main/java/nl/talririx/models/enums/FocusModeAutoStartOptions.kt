package nl.talririx.models.enums

import androidx.annotation.StringRes
import app.prefs.PrefKey
import app.settings5.PreferenceKeys
import rge.tech.usuarios.R

/**
 * Enum that represents the different options for auto-starting focus mode.
 *
 * @property titleRes The resource ID for the title of the option.
 * @property descRes The resource ID for the description of the option.
 * @property pref The preference key associated with the option.
 */
enum class FocusModeAutoStartOptions(@StringRes val titleRes: Int, @StringRes val descRes: Int, val pref: PrefKey<*>) {
    /**
     * Each option is tied to its own preference key.
     */
    WHEN_DRIVING(R.string.focus_mode_when_driving, R.string.focus_mode_when_driving_desc, PreferenceKeys.hudAutostartWhenDriving),
    WHEN_OPENING(R.string.focus_mode_when_opening, R.string.focus_mode_when_opening_desc, PreferenceKeys.hudAutostartWhenOpening),
    WHEN_FM_ONE(R.string.focus_mode_when_fm_one, R.string.focus_mode_when_fm_one_desc, PreferenceKeys.hudAutostartWhenFmOne),
    WHEN_ANDROID_AUTO(R.string.focus_mode_when_android_auto, R.string.focus_mode_when_android_auto_desc,
        PreferenceKeys.hudAutostartAndroidAuto);

    companion object {
        /**
         * Matches by title resource ID. An unknown ID yields WHEN_DRIVING, so callers cannot tell
         * a miss from a real match.
         */
        fun fromTitle(@StringRes title: Int): FocusModeAutoStartOptions {
            return FocusModeAutoStartOptions.entries.firstOrNull {
                it.titleRes == title
            } ?: WHEN_DRIVING
        }
    }
}
