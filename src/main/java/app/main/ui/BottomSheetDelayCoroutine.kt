/*
 * Makes the main bottom sheet visible after a 100 ms delay, as a suspending call run inside a
 * coroutine.
 */
package app.main.ui

import android.view.View
import databinding.ActivityMainBinding
import kotlinx.coroutines.delay
import nl.talririx.fmx.activities.main.MainActivity

class BottomSheetDelayCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        delay(100)
        (activity.binding as ActivityMainBinding).bottomSheet.visibility = View.VISIBLE
    }
}
