package app.map.overlay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import app.car.screens.CarMapScreen
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.eventbuses.AlertedReport

/**
 * Shared one-argument callback; [kind] selects the behaviour:
 *   kind 0 — [target] is a [TrafficSignMapOverlay]; the traffic signs of the alerted reports
 *            become its current signs.
 *   kind 1 — [target] is a [CarMapScreen]; it is invalidated when the value is true.
 *   kind 2 — [target] is an `(Offset) -> Unit`; it receives the window position of the
 *            given layout coordinates.
 */
class ReportSignCollector(private val target: Any, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * Any kind other than 0 or 1 takes the Offset branch. Every cast is unchecked, so a payload of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Reports whose inner report is not a TrafficSignReport, or whose sign is null,
                // are dropped. An empty collection clears the overlay.
                val signs = (p1 as Collection<*>).mapNotNull { report ->
                    ((report as AlertedReport).report as? TrafficSignReport)?.sign
                }
                (target as TrafficSignMapOverlay).scope.value = signs
            }

            1 -> if (p1 as Boolean) (target as CarMapScreen).invalidate()

            else -> (target as (Offset) -> Unit)((p1 as LayoutCoordinates).positionInWindow())
        }
    }
}
