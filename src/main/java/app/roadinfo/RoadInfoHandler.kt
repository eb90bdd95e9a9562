package app.roadinfo

import android.location.Location
import app.progress.RoadNames
import nl.talririx.fmcore.models.data.location.RoadInfoResult

internal class RoadInfoHandler(
    private val owner: RoadInfoService,
    private val location: Location,
) : (RoadInfoResult) -> Unit {

    override fun invoke(p1: RoadInfoResult) {
        // The result is applied first, even when it failed. Only then may a second Hmp lookup
        // follow.
        owner.updateFromWebservice(p1)
        run {
            if (p1.failed || RoadNames.hasRoadPrefix(p1.road, 'A') || RoadNames.hasRoadPrefix(
                    p1.road,
                    'N'
                )
            ) {
                // Failed results and A or N roads are looked up again from the Hmp
                owner.updateRoadInfoFromHmp(location, true)
            }
        }
    }
}
