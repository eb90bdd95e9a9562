/*
 * Handles each account action result for the service. A successful login or account creation first
 * resets trip data and syncs the signed-in user's statistics. After that, every result does the
 * same steps: it reloads the saved trip data, counts a started session and updates the daily-use
 * streak. The streak is kept in PrefKeys and copied into TripStatisticsManager.tripData, and each
 * tripData change is made under the TripStatisticsManager lock and followed by saveTripData,
 * before achievements are notified.
 */
package app.service.hooks

import accountactions.AccountActionListener
import app.account2.AccountManager
import app.achievements.AchievementNotifier
import android.content.ContextWrapper
import android.os.SystemClock
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import dateutils.clearTime
import java.util.Calendar
import java.util.concurrent.TimeUnit
import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.fmcore.models.enums.AccountActionResult
import nl.talririx.services.base.TalririxBaseService
import tripstats.TripStatisticsManager
import app.progress.PrefKeys

class AccountLoginHandler(service: TalririxBaseService): AccountActionListener {

    val service: TalririxBaseService

    init {
        this.service = service
    }

    override fun onResult(result: AccountActionResult) {
        val context: ContextWrapper = service
        // Only these two results run the reset and the sync; any other result skips them but still
        // goes on to the session count and the streak update below.
        if (result == AccountActionResult.RESULT_OK || result == AccountActionResult.RESULT_OK_CREATED) {
            TripStatisticsManager.resetTripData(context)
            val accountState = AccountManager.getInstance(context).user
            if (accountState != null) {
                accountState.syncStatistics(context.baseContext, false)
            }
        }
        val instance = TripStatisticsManager
        // This is time since boot, so it can only be compared with other elapsedRealtime values,
        // not with wall-clock times such as userLastUsedApp.
        TripStatisticsManager.lastDrivenUpdateTime = SystemClock.elapsedRealtime()
        synchronized(instance) {
            // Replaces tripData with the JSON copy kept in default shared preferences; when none
            // is stored, the default value is turned into JSON and parsed back, giving a TripData
            // built from the defaults.
            TripStatisticsManager.tripData = Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                    PrefKeys.sessionTripData.key,
                    Gson().toJson(PrefKeys.sessionTripData.defaultValue)
                ),
                TripData::class.java
            )
        }
        synchronized(instance) {
            val tripData = TripStatisticsManager.tripData
            // Counted once for each result, failed ones included, and saved at once.
            tripData.sessionStarted++
            instance.saveTripData(context, false)
        }
        // A stored value of 0 or less means no earlier use is recorded, so the streak starts at 1.
        val userLastUsedApp = PrefKeys.userLastUsedApp.getLong(context)
        if (userLastUsedApp > 0) {
            val calLastDate = Calendar.getInstance()
            calLastDate.timeInMillis = userLastUsedApp
            clearTime(calLastDate)
            val calCurrentDate = Calendar.getInstance()
            clearTime(calCurrentDate)
            if (calCurrentDate.timeInMillis != calLastDate.timeInMillis) {
                // Example: last use on day 10 and now day 11 is the next calendar day, so the streak
                // goes up by one. Day 12 is two days later, so the streak drops back to 1.
                calLastDate.add(Calendar.DAY_OF_YEAR, 1)
                // Any date up to one day after the last use counts as consecutive, including a
                // date before it: last day 10, now day 9, and 9 is not after 11, so the streak
                // still goes up.
                if (!calCurrentDate.after(calLastDate)) {
                    PrefKeys.userUsedAppConsecutivelyCurrent.putInt2(PrefKeys.userUsedAppConsecutivelyCurrent.getInt(context) + 1, context)
                    // The top value only grows: current 5 with top 4 makes top 5, and equal values
                    // leave it alone.
                    if (PrefKeys.userUsedAppConsecutivelyCurrent.getInt(context) > PrefKeys.userUsedAppConsecutivelyTop.getInt(context)) {
                        PrefKeys.userUsedAppConsecutivelyTop.putInt2(PrefKeys.userUsedAppConsecutivelyCurrent.getInt(context), context)
                    }
                } else {
                    PrefKeys.userUsedAppConsecutivelyCurrent.putInt2(1, context)
                }
            }
            synchronized(instance) {
                val tripData = TripStatisticsManager.tripData
                tripData.consecutiveDays = PrefKeys.userUsedAppConsecutivelyCurrent.getInt(context)
                instance.saveTripData(context, false)
            }
        } else {
            PrefKeys.userUsedAppConsecutivelyCurrent.putInt2(1, context)
            synchronized(instance) {
                val tripData = TripStatisticsManager.tripData
                tripData.consecutiveDays = 1
                instance.saveTripData(context, false)
            }
        }
        AchievementNotifier.getInstance(context).notifyNewAchievements(false)
    }
}
