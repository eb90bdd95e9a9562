package nl.talririx.features.talvera.main

import kotlinx.coroutines.withContext
import nl.talririx.features.talvera.main.TalveRaViewModel.TalveRaEvent
import app.dallario.HasSeenTalveRaActivatedCoroutine

/**
 * Sends the event for the activated screen when the repository reports it should be shown.
 */
suspend fun showActivatedScreenCoroutine(viewModel: TalveRaViewModel) {
    // Runs the check on the repository's dispatcher and suspends until it returns.
    val shouldShowActivatedScreen = withContext(viewModel.tripRepository.settings) {
        HasSeenTalveRaActivatedCoroutine(viewModel.tripRepository).invoke()
    }

    if (shouldShowActivatedScreen) {
        val event = TalveRaEvent.ShowActivatedScreen.INSTANCE

        // Send may suspend until the event is received; nothing is sent when the check is false.
        viewModel.eventChannel.send(event)
    }
}
