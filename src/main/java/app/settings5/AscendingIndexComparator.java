/*
 * Orders RoadNameOccurrence values by ascending index with Kotlin's compareValues, which sorts
 * null before values.
 */
package app.settings5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public class AscendingIndexComparator<T> implements Comparator<RoadNameOccurrence> {

    public AscendingIndexComparator() {
    }

    public int compare(RoadNameOccurrence r1, RoadNameOccurrence r2) {
        return ComparisonsKt.compareValues(r1.getIndex(), r2.getIndex());
    }
}
