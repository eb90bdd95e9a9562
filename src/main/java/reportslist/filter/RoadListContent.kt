/*
 * Builds the lazy list body: a sticky country header, then one RoadListItem row per road. Each row
 * is keyed by RoadListLambda kind 0 and shares the selection list.
 */
package reportslist.filter

import androidx.compose.foundation.lazy.LazyListScope
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road

class RoadListContent(
    private val roads: ArrayList<Road>?,
    private val selectedRoads: MutableList<Road>,
    private val country: Country,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            RoadListStickyHeader(country = country)
        }

        // With a null list, only the header is emitted.
        val roads = roads ?: return
        val itemKey = RoadListLambda(0)
        scope.items(
            count = roads.size,
            key = { index -> itemKey(roads[index]) },
            contentType = { index -> roads[index] },
        ) { index ->
            val it = roads[index]
            RoadListItem(it, selectedRoads, country)
        }
    }
}
