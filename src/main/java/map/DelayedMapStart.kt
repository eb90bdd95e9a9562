/*
 * Waits 50 milliseconds, then refreshes the fragment's bottom sheets.
 */
package map

import kotlinx.coroutines.delay

internal suspend fun MapFragment.delayedMapStart() {
    delay(50)

    refreshBottomSheets()
}
