/*
 * Sends a Reset event to the shared ResettableStateValue instance.
 */
package nl.talririx.fmx.activities.main

import nl.talririx.fmx.activities.main.MainViewModel.Event

internal class MapStateResetCoroutine {
	suspend operator fun invoke() {
		ResettableStateValue.INSTANCE.send(Event.Reset)
	}
}
