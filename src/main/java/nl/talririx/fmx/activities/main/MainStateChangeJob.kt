/*
 * After a 500 ms delay, resizes the bottom sheet for a set route overview with a layout request,
 * then starts SearchBottomSheetCoroutine on the main dispatcher.
 */
package nl.talririx.fmx.activities.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.core.coroutines.launchInScope

internal class MainStateChangeJob(private val activity: MainActivity) {

    /** Execute The Job */
    suspend fun run() {
        delay(500)
        activity.updateBottomSheetHeight(isRouteOverviewSet = true, requestLayout = true)
        launchInScope(Dispatchers.Main) { SearchBottomSheetCoroutine(activity).run() }
    }
}
