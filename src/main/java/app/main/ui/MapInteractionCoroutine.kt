/*
 * Sets mapInteractionActive true, waits one second and sets it false; cancelling the caller during
 * the wait leaves it true.
 */
package app.main.ui

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import nl.talririx.fmx.activities.main.MainViewModel

suspend fun runMapInteraction(vm: MainViewModel) {
    vm.mapInteractionActive.postValue(true)
    delay(1.seconds)
    vm.mapInteractionActive.postValue(false)
}
