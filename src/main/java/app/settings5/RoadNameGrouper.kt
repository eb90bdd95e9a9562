/*
 * Chooses up to three road names to show from a list of HMPs. HMPs are deduplicated by road and
 * hectometre, grouped per road in first-seen order, and split into A and N roads. Only roads seen
 * at more than one hectometre count. A roads fill the list first, N roads with the most
 * occurrences top it up, and the result keeps first-appearance order.
 */
package app.settings5

import nl.talririx.fmcore.service.roadinfo.model.Hmp
import app.progress.RoadNames.hasRoadPrefix

internal object RoadNameGrouper {

    /**
     * Picks up to three road names from the given HMPs: the 'A' roads first, topped up
     * with 'N' roads when fewer than three 'A' roads remain.
     */
    fun pickRoadNames(hmps: List<Hmp>): ArrayList<String> {

        // Road names in order of first appearance, each with its HMPs
        val roadNames = hmps.asSequence()
            .distinctBy { it.roadId to it.hectometre }
            .groupBy { it.roadId }

        val autoRoads = mutableListOf<RoadNameOccurrence>()
        val regoRoads = mutableListOf<RoadNameOccurrence>()
        // index is the road's position among all grouped roads, including roads that are neither A
        // nor N and are dropped; occurrences is its count of distinct hectometres.
        roadNames.entries.forEachIndexed { index, entry ->
            when {
                hasRoadPrefix(entry.key, 'A') -> autoRoads.add(
                    RoadNameOccurrence(entry.key, entry.value.size, index)
                )
                hasRoadPrefix(entry.key, 'N') -> regoRoads.add(
                    RoadNameOccurrence(entry.key, entry.value.size, index)
                )
            }
        }

        val occurrenceComparator = Comparator<RoadNameOccurrence> { first, second ->
            return@Comparator second.occurrences.compareTo(first.occurrences)
        }

        val indexComparator = Comparator<RoadNameOccurrence> { first, second ->
            return@Comparator first.index.compareTo(second.index)
        }

        // Roads seen at a single hectometre are discarded here.
        val virtualRoadNamesAutoroad = autoRoads.asSequence()
            .filter { it.occurrences > 1 }
            .toMutableList()
        val virtualRoadNamesRegoroad = regoRoads.asSequence()
            .filter { it.occurrences > 1 }
            .toMutableList()

        val virtualRoadNames = mutableListOf<RoadNameOccurrence>()

        if (virtualRoadNamesAutoroad.size == 3) {
            for (road in virtualRoadNamesAutoroad) {
                virtualRoadNames.add(road)
            }
        } else if (virtualRoadNamesAutoroad.size > 3) {
            // Drop the least occurring roads until three remain
            while (virtualRoadNamesAutoroad.size > 3) {
                // Example: A counts 5, 2, 4, 2 lose the first 2, leaving 5, 4, 2; on ties
                // minByOrNull removes the earlier-seen road.
                virtualRoadNamesAutoroad.remove(virtualRoadNamesAutoroad.minByOrNull { it.occurrences })
            }
            for (road in virtualRoadNamesAutoroad) {
                virtualRoadNames.add(road)
            }
        } else if (virtualRoadNamesAutoroad.size <= 2) {
            for (road in virtualRoadNamesAutoroad) {
                virtualRoadNames.add(road)
            }
        }

        val names = ArrayList<String>()
        if (virtualRoadNames.size == 3) {
            for (road in virtualRoadNames) {
                names.add(road.name)
            }
        } else {
            if (virtualRoadNamesRegoroad.size > 1) {
                // Sort N roads by descending occurrences; sortWith is stable, so equal counts keep
                // first-seen order.
                virtualRoadNamesRegoroad.sortWith(occurrenceComparator)
            }

            // Example: two A roads plus N roads with counts 3 and 7 add only the 7 road.
            while (virtualRoadNames.size < 3 && virtualRoadNamesRegoroad.isNotEmpty()) {
                virtualRoadNames.add(virtualRoadNamesRegoroad.removeAt(0))
            }

            // Re-sort by index so mixed A and N names come out in first-appearance order.
            for (road in virtualRoadNames.sortedWith(indexComparator)) {
                names.add(road.name)
            }
        }

        return names
    }
}
