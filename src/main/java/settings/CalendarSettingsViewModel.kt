package settings

import android.Manifest
import android.app.Activity
import android.app.Application
import app.analytics2.AnalyticsLogger
import android.content.Context
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.permissions.PermissionChecker

class CalendarSettingsViewModel @Inject constructor(val application: Application) : ViewModel() {

    private val permissionChecker = PermissionChecker

    data class CalendarUIState(val state: CalendarLinkState)

    sealed class CalendarLinkState {
        object Linked : CalendarLinkState()
        object Unlinked : CalendarLinkState()
        object Unknown : CalendarLinkState()
        object Denied : CalendarLinkState()
    }

    val calendarState = MutableStateFlow(CalendarUIState(CalendarLinkState.Unknown))
    val calendarUiStateFlow: StateFlow<CalendarUIState> = calendarState.asStateFlow()

    fun hasCalendarPermission(context: Context): Boolean =
        permissionChecker.hasPermission(context, android.Manifest.permission.READ_CALENDAR)

    /**
     * A permission already granted at creation counts as Linked. Without it the state stays
     * Unknown, never Denied. Init blocks run in declaration order, so calendarState must already
     * exist here.
     */
    init {
        val current = calendarState.value
        val state = if (hasCalendarPermission(application)) CalendarLinkState.Linked else CalendarLinkState.Unknown
        calendarState.value = current.copy(state = state)
    }
    /**
     * The link button: with access already held the unlink dialog shows (Denied); when the system asks for a
     * rationale the dialog that leads to the settings shows (Unlinked); otherwise READ_CALENDAR is asked for, and
     * a grant logs calendar_linked and marks the calendar Linked.
     */
    fun onClickButton(context: Activity) {
        if (hasCalendarPermission(application)) {
            calendarState.value = CalendarUIState(CalendarLinkState.Denied)
        } else if (context.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
            calendarState.value = CalendarUIState(CalendarLinkState.Unlinked)
        } else {
            permissionChecker.requestPermissions(context, arrayOf(Manifest.permission.READ_CALENDAR)) { _, granted ->
                if (granted) {
                    AnalyticsLogger.logEventSimple(application, "calendar_linked")
                    calendarState.value = calendarState.value.copy(state = CalendarLinkState.Linked)
                }
            }
        }
    }

    /** Closing either dialog leaves the state that the current access gives, as at creation. */
    fun closeUnlinkedDialog() {
        calendarState.value = CalendarUIState(if (hasCalendarPermission(application)) CalendarLinkState.Linked else CalendarLinkState.Unknown)
    }

    fun closeDeniedDialog() = closeUnlinkedDialog()
}
