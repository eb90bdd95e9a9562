/*
 * Decides whether the calendar feature is open: pro users always pass, others need a calendar sync
 * within the last 365 days and the stored calendarUnlocked flag set to true.
 */
package settings

import android.content.Context
import java.time.Instant
import java.time.temporal.ChronoUnit

class CalendarUnlockedCheck(private val viewModel: SettingsNavigationViewModel, private val context: Context) {
    suspend fun check(): Boolean {
        if (viewModel.proStatusProvider.isPro(context)) return true
        val syncTimeLong = viewModel.settingsRepository.calendarSyncTime.get()
        // A negative stored sync time counts as never synced, so a non-pro user is refused
        // whatever the flag holds.
        val synced = if (syncTimeLong < 0) false
                     else {
                         val oneYearBeforeNow =
                             Instant.now().minus(365, ChronoUnit.DAYS)
                         Instant.ofEpochMilli(syncTimeLong).isAfter(oneYearBeforeNow)
                     }
        if (!synced) return false
        return viewModel.settingsRepository.calendarUnlocked.get()
    }

}
