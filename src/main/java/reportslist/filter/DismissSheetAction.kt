/*
 * Invoking it passes the live state list itself, not a copy, to the dismiss callback.
 */
package reportslist.filter

import androidx.compose.runtime.snapshots.SnapshotStateList
import nl.talririx.fmx.models.data.report.Road

class DismissSheetAction(
    private val selectedRoads: SnapshotStateList<Road>,
    private val onDismiss: (List<Road>) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss(selectedRoads)
    }
}
