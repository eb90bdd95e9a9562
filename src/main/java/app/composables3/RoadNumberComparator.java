/*
 * Orders BaseReport objects by the road type RoadNames gives for each road string.
 */
package app.composables3;

import java.util.Comparator;

import app.progress.RoadNames;
import kotlin.comparisons.ComparisonsKt;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class RoadNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String road = ((BaseReport) a).getRoad();
        // A report without a road maps to null, which compareValues ranks before any number; two
        // null roads compare as equal and give 0.
        Integer valueOf = road != null ? Integer.valueOf(RoadNames.INSTANCE.getRoadType(road)) : null;
        String road2 = ((BaseReport) b).getRoad();
        return ComparisonsKt.compareValues(valueOf, road2 != null ? Integer.valueOf(RoadNames.INSTANCE.getRoadType(road2)) : null);
    }
}
