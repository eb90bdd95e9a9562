/*
 * Collects the view model's events, pushing the previous lastEvent onto eventHistory before each
 * replacement, then collects the settings enabled flow into isEnabled. The two collections run one
 * after the other in the same coroutine.
 */
package nl.talririx.fmx.activities.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class MainViewModelFlowCoroutine(private val viewModel: MainViewModel) {

    suspend fun run() {
        val events = viewModel.events
        val eventHandler = EventHandlerCoroutine(viewModel)
        val ignoringCollector = IgnoringCollector
        // collect suspends until the event flow completes, so the settings flow below is collected
        // only after that.
        events.onEach { eventHandler.handle(it) }.collect(ignoringCollector)
        val flow = viewModel.settingsRepository.isEnabledFlow(viewModel.context)
        val flagCollector = FlagCollector(viewModel)
        flow.collect(flagCollector)
    }

    class FlagCollector(val viewModel: MainViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.isEnabled = value
        }
    }

    /**
     * Discards every value, because the work is done in onEach above.
     */
    object IgnoringCollector : FlowCollector<MainViewModel.Event> {
        override suspend fun emit(value: MainViewModel.Event) = Unit
    }

    class EventHandlerCoroutine(private val viewModel: MainViewModel) {
        suspend fun handle(event: MainViewModel.Event) {
            // The first push stores whatever lastEvent held before any event was collected.
            viewModel.eventHistory.push(viewModel.lastEvent)
            viewModel.lastEvent = event
        }
    }
}
