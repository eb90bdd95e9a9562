/*
 * Loads the device's calendars grouped by account name and tracks which calendar ids are linked,
 * exposing both as one UI state flow. The init coroutine queries the calendar provider once, and
 * only if READ_CALENDAR is granted. It publishes the grouped map into allCalendars, which starts
 * empty. The linked ids are seeded from preferences. onCalendarPermissionChecked stores the new id
 * set in preferences before pushing it into selectedCalendars, so uiState re-emits with the
 * change.
 */
package settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log2.AppLog
import app.settings5.PreferenceKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.talririx.models.data.calendar.AppCalendar

class SelectCalendarViewModel @Inject constructor(private val app: Application): ViewModel() {

    /**
     * Equality compares both collections by content, so a StateFlow holding this type treats a
     * rebuilt but identical state as unchanged and does not emit it again.
     */
    class CalendarUIState(
        val allCalendars: Map<String, MutableList<AppCalendar>> = emptyMap(),
        val selectedCalenders: Set<String> = setOf()) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CalendarUIState) return false

            if (allCalendars != other.allCalendars) return false
            if (selectedCalenders != other.selectedCalenders) return false

            return true
        }

        override fun hashCode(): Int {
            var result = allCalendars.hashCode()
            result = 31 * result + selectedCalenders.hashCode()
            return result
        }

        override fun toString(): String {
            return "CalendarUIState(allCalendars=$allCalendars, selectedCalenders=$selectedCalenders)"
        }
    }

    /**
     * Keys are account names and values are that account's calendars; the map stays empty until
     * the init coroutine assigns the query result.
     */
    private val allCalendars: MutableStateFlow<Map<String, MutableList<AppCalendar>>> = MutableStateFlow(emptyMap())
    /**
     * Read synchronously at construction, so the stored selection is available before any
     * calendars load; ids are kept as strings.
     */
    private val selectedCalendars: MutableStateFlow<Set<String>> = MutableStateFlow(PreferenceKeys.linkedCalendars.get(app))

    /**
     * Each new calendar map or selection builds a fresh CalendarUIState; WhileSubscribed(0) stops
     * upstream collection as soon as the last collector leaves, and CalendarUIState() is the value
     * until the first combination.
     */
    val uiState = combine(allCalendars.stateIn(viewModelScope, SharingStarted.Eagerly, allCalendars.value),
        selectedCalendars,
        MutableStateFlow(CalendarUIState())) { allCalendars, selectedCalendars, uiState ->
            CalendarUIState(allCalendars, selectedCalendars)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), CalendarUIState())

    init {
       viewModelScope.launch {
           val result = HashMap<String, MutableList<AppCalendar>>()
           // Without the permission, no query runs and the empty map is still published below.
           if (ContextCompat.checkSelfPermission(app, Manifest.permission.READ_CALENDAR) ==
               PackageManager.PERMISSION_GRANTED) {
               val results: Cursor?
               val cr = app.contentResolver
               val uri = CalendarContract.Calendars.CONTENT_URI

               try {
                   // The projection order fixes the indices read below: 0 id, 1 display name, 2
                   // account name, 3 color.
                   results = cr.query(uri, arrayOf(CalendarContract.Calendars._ID,
                       CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                       CalendarContract.Calendars.ACCOUNT_NAME,
                       CalendarContract.Calendars.CALENDAR_COLOR), null, null, null)
                   results?.use { cursor ->
                       for (i in 0 until cursor.count) {
                           cursor.moveToPosition(i)
                           val accountName = cursor.getString(2)
                           val calendar = AppCalendar(cursor.getInt(0),
                               cursor.getString(1),
                               cursor.getInt(3))
                           // The first calendar of an account creates its list, and later ones
                           // append; for example, three rows from one account end as one key with
                           // a list of three.
                           result.getOrPut(accountName) { mutableListOf() }.add(calendar)
                       }
                   }
               } catch (e: Exception) {
                   // A failure while querying or reading is only logged; rows grouped before it
                   // are still published.
                   AppLog.logErrorTagged("CalendarDao", "Exception while getting calendars: $e")
               }

           }
           // Assigned on every path, including a denied permission, so collectors always receive a
           // map, possibly empty.
           allCalendars.value = result
       }
    }
    /** A calendar's box was ticked or cleared: the linked ids are stored, then shown. */
    fun onCalendarPermissionChecked(isChecked: Boolean, calendar: AppCalendar) {
        // A copy is edited so the flow gets a new set; because ids are compared as strings,
        // ticking an id that is already present leaves the set unchanged.
        val ids = selectedCalendars.value.toMutableSet()
        if (isChecked) ids.add(calendar.id.toString()) else ids.remove(calendar.id.toString())
        PreferenceKeys.linkedCalendars.putStringSet(app, ids)
        selectedCalendars.value = ids
    }
}
