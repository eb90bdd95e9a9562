/*
 * Hides the exit sheet, waits 300 ms, then tells the main view model that the route stop is
 * finished.
 */
package exit

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import nl.talririx.fmx.activities.main.MainViewModel

class StopRouteCoroutine(private val activity: MainViewModel) {
    suspend fun run(){
        activity.exitSheetVisible.value = false
        delay(0.3.seconds)
        activity.onStopRouteFinished()
    }
}
