/*
 * Runs one callback chosen by kind. Kind 0 passes a RoadInfoResult to the RoadInfoService
 * payload's updateFromWebservice. Any other kind sets a semantics content description from the
 * Country payload's index.
 */
package app.roadinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.fmcore.models.data.location.RoadInfoResult
import nl.talririx.fmx.models.data.country.Country

internal class ResultHandler(
    private val payload: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as RoadInfoResult
                (payload as RoadInfoService).updateFromWebservice(p1)
            }

            else -> {
                p1 as SemanticsPropertyReceiver
                // For a Country with index 3, the description is "country item 3".
                p1. contentDescription =
                    "country item ${(payload as Country).index}"
            }
        }
    }
}
