/*
 * A single callable class that chooses its behavior from arity and casts instance and parameter to
 * match. Arity 0 sets the bottom-sheet view model's loading flag, 1 tests whether a trace item
 * belongs to the report whose ID is instance, and any other value updates the notification
 * manager's score flow. A mismatched type throws ClassCastException.
 */
package app.parking.ui

import app.account2.AccountManager
import app.topnotification.TopNotificationManager
import nl.talririx.fmcore.models.data.traces.ReportTraceCacheItem

class ParkingCallbackLambda(private val instance: Any?, val arity: Int) : (Any?) -> Any {
    override operator fun invoke(parameter: Any?): Any {
        return when (this.arity) {
            0 -> {
                (instance as ParkingBottomSheetViewModel).setLoading(parameter as Boolean)
                Unit
            }
            // This lambda is used to filter traces for the current report
            1 -> (parameter as ReportTraceCacheItem).reportId == instance as String
            else -> {
                // The score is written only if it differs from the stored one, is positive, and a
                // user is signed in. For example, with 40 stored, a new value of 40 or 0 changes
                // nothing, while 55 with a signed-in user replaces it.
                val newScore = parameter as Long
                val manager = this.instance as TopNotificationManager
                val zeroToHundredFlow = manager.zeroToHundredFlow
                val currentScore = zeroToHundredFlow.value
                if (currentScore == null || currentScore != newScore) {
                    if (newScore > 0 && AccountManager.getInstance(manager.context).user != null) {
                        zeroToHundredFlow.value = newScore
                    }
                }
                Unit
            }
        }
    }
}
