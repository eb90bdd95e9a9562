/*
 * Stores each received RoadInfoBundle in mutableRoadInfo, which DashboardRoot collects as its road
 * state.
 */
package dashboard

import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle

class RoadInfoCallback(private val viewModel: DashboardViewModel)
    : (RoadInfoBundle) -> Unit {

    override fun invoke(roadInfo: RoadInfoBundle) {
        viewModel.mutableRoadInfo.value = roadInfo
    }
}
