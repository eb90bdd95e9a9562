package app.main.ui

import app.analytics2.AnalyticsLogger
import nl.talririx.fmx.activities.main.MainViewModel

/**
 * Save the preference for the closing dialog
 * and log an event when the box is checked.
 *
 * @param vm Viewmodel that holds the preference to save and the application to log with.
 * @param checked Value to save; an event is logged when it is true.
 */
suspend fun saveExitDialogPreference(vm: MainViewModel, checked: Boolean) {
    // The event is logged only after the save returns and only for true. Saving false logs
    // nothing.
    val dontShowAgainPreference = vm.preferences.confirmExit
    val selectedCheckbox = checked
    dontShowAgainPreference.save(selectedCheckbox)
    if (selectedCheckbox) {
        AnalyticsLogger.logEventSimple(vm.application, "I_Geen_afsluit_pop_up")
    }
}
