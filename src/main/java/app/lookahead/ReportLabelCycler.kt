package app.lookahead

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import kotlin.time.Duration.Companion.seconds

/**
 * Starts a repeated update of the label display state for traffic bar report items.
 *
 * Every two seconds, this coroutine flips [toggled] and updates [label] to alternate between
 * showing the report's distance-to-start information and the formatted delay.
 *
 * @property toggled State flag for which label variant should currently be shown.
 * @property label State holding the text label currently displayed for the report.
 * @property ahead The event-ahead object used to read report metadata.
 */
internal class ReportLabelCycler(
    private val toggled: MutableState<Boolean>,
    private val label: MutableState<String>,
    private val ahead: EventAhead,
) {
    /**
     * Runs the label-cycling loop.
     *
     * This waits 2 seconds, then repeatedly toggles [toggled] and updates [label] every 2 seconds
     * using [EventAhead.Report] metadata.
     */
    suspend fun run() {
        // The first delay keeps the initial label on screen for two seconds before the first flip.
        delay(2.seconds)
        // The loop ends only when the coroutine is cancelled, which happens at one of the delays.
        while (true) {
            toggled.value = !toggled.value
            // ahead must be an EventAhead.Report, because the cast runs on every tick. true shows
            // distance to start, false shows the delay, and a missing delay shows as empty.
            label.value =
                if (toggled.value) (ahead as EventAhead.Report).metadata.formattedDistanceToStart else (ahead as EventAhead.Report).metadata.formattedDelay.orEmpty()
            delay(2.seconds)
        }
    }
}
