/*
 * Keeps a shared road list in step with a checkbox: checking adds this road, unchecking removes
 * one matching entry.
 */
package reportslist.filter

import nl.talririx.fmx.models.data.report.Road

class RoadCheckedListener(
    private val roads: MutableList<Road>,
    private val road: Road
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            roads.add(road)
        } else {
            roads.remove(road)
        }
    }
}
