/*
 * Invoking it passes the road list captured at construction to the dismiss callback.
 */
package reportslist.filter

import nl.talririx.fmx.models.data.report.Road

class DismissSheetFunction(
    private val onDismiss: (List<Road>) -> Unit,
    private val selectedRoads: List<Road>,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss(selectedRoads)
    }
}
