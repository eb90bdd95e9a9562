package settings

import android.app.Application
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
}
