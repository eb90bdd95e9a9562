/*
 * A predicate that keeps average-speed checks whose roadType matches the given type or is null.
 */
package app.settings5

import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck

internal class RoadTypeFilter(
    private val roadType: String
) : Function1<AvgSpeedCheck, Boolean> {

    override fun invoke(check: AvgSpeedCheck): Boolean {
        return check.roadType == null || check.roadType == roadType
    }
}
