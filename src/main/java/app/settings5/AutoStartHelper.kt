/*
 * Answers account and autostart questions: whether the signed-in user counts as an employee, which
 * also gates the extra functions, and whether autostart is forced by a remote kill switch or a
 * local preference.
 */
package app.settings5

import android.content.Context
import app.account2.AccountManager
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource

/**
 * Helper class to manage auto-start logic and functionality.
 */
internal object AutoStartHelper {

    fun isEmployeeAccount(context: Context): Boolean {
        val instance = AccountManager.factory.getInstance(context) as AccountManager
        val user = instance.user

        // A missing user or an unvalidated email is never an employee, whatever the settings say.
        if (user == null || !user.isEmailValidated)
            return false

        // Without the fmEmployee setting, the lowercased user name must end in one of the two
        // domains; a null name fails.
        if (!user.getSettings().fmEmployee) {
            val userName = user.getUserName()?.lowercase() ?: return false
            if (!userName.endsWith("@company.example") && !userName.endsWith("@partner.example"))
                return false
        }

        return true
    }

    /** The advanced settings' extra (developer) functions are offered to employee accounts, as the developer state. */
    fun hasExtraFunctions(context: Context): Boolean = isEmployeeAccount(context)

    suspend fun isAutoStartRequired(context: Context) : Boolean {
        val dashBusStore: EventSource =
            EntryPointAccessors.fromApplication(context, EventSource::class.java)
        val autoStartKillSwitch =
            dashBusStore.flow2.motionAutostartKillSwitch.get()

        // Either flag on its own makes autostart required.
        if (autoStartKillSwitch || PreferenceKeys.extraFmDotEnabled.getBoolean(context))
            return true

        return false
    }
}
