/*
 * Cancels the fragment's pending job when a Reset event arrives; every other event is ignored.
 */
package map

import nl.talririx.fmx.activities.main.MainViewModel

class MapJobCanceller(private val fragment: MapFragment) {

    suspend fun run(event: MainViewModel.Event) {
        when (event) {
            MainViewModel.Event.Reset -> {
                fragment.pendingJob?.cancel()
            }
            else -> {}
        }
    }

}
