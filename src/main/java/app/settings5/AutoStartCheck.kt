/*
 * Decides whether motion autostart is on: the stored preference must be true, and the dash-mode
 * flag can then switch it off for some users.
 */
package app.settings5

import android.content.Context
import app.settings2.PreferencesStore

internal object AutoStartCheck {


        /**
         * Check if motion autostart is enabled or not.
         */
        suspend fun isMotionAutoStartEnabled(
            context: Context,
            repository: PreferencesStore
        ): Boolean {
            if (!PreferenceKeys.motionAutoStart.getBoolean(context)) {
                return false
            }
            // When dash-mode autostart is disabled, only users without a dash keep autostart;
            // otherwise the preference alone decides.
            return if (repository.dashModeAutostartDisabled.get()) {
                !repository.userHasDash.get()
            } else  {
                true
            }
        }



}
