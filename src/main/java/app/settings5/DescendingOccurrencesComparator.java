/*
 * Orders RoadNameOccurrence values by occurrence count, highest first, by passing the second
 * argument to compareValues ahead of the first.
 */
package app.settings5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public class DescendingOccurrencesComparator<T> implements Comparator<RoadNameOccurrence> {

    public DescendingOccurrencesComparator() {
    }

    public int compare(RoadNameOccurrence r1, RoadNameOccurrence r2) {
        return ComparisonsKt.compareValues(r2.getOccurrences(), r1.getOccurrences());
    }
}
