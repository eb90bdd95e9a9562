package roadsort

import app.progress.RoadNames

/**
 * Orders road names the way the reports list groups them: by road type (A, N, E, ... as
 * RoadNames.getRoadType numbers them), then by road number, then by name. A missing road sorts
 * first.
 */
class RoadSorter {
    fun compareRoads(lhs: String?, rhs: String?): Int {
        if (lhs == null || rhs == null) return compareValues(lhs, rhs)
        return compareValuesBy(
            lhs,
            rhs,
            { RoadNames.getRoadType(it) },
            { RoadNames.parseRoadNumber(it) },
            { it },
        )
    }
}
