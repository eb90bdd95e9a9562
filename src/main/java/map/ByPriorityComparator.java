/*
 * Orders routes by remaining seconds, fewest first; compareValues puts a null before any number,
 * and both arguments must be TalririxRoute or the cast throws.
 */
package map;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import data.routes.fm.TalririxRoute;

public final class ByPriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((TalririxRoute) obj).getRemainingSeconds(), ((TalririxRoute) obj2).getRemainingSeconds());
    }
}
