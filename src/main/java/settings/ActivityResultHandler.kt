package settings

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.analytics2.AnalyticsLogger
import app.ui.dialogs.ConfirmationDialogViewModel

/**
 * Verwerkt het resultaat van de Activity-resultaatlancering.
 *
 * @property calendarSettings De calendarSettings-view model voor acties met betrekking tot de kalender.
 * @property activity De activiteit voor het controleren van machtigingen.
 * @property onComplete Wordt na elk resultaat aangeroepen.
 */
class ActivityResultHandler(
    private val calendarSettings: CalendarSettingsViewModel,
    private val activity: Activity,
    private val onComplete: ConfirmationDialogViewModel
) : (ActivityResult) -> Unit {

    /**
     * The ActivityResult is ignored; the linked state comes from checking the permission again.
     */
    override operator fun invoke(it: ActivityResult) {
        // Without the permission the calendar state is left as it was, not reset.
        if (calendarSettings.hasCalendarPermission(activity)) {
            // Gebruiker heeft machtigingen toegekend
            AnalyticsLogger.logEventSimple(calendarSettings.application, "calendar_linked")
            // copy keeps every other field of the calendar state and replaces only the link state.
            calendarSettings.calendarState.value = calendarSettings.calendarState.value.copy(
                state = CalendarSettingsViewModel.CalendarLinkState.Linked
            )
        }

        // Altijd afronden, ongeacht het resultaat
        onComplete.hideDialog()
    }
}
