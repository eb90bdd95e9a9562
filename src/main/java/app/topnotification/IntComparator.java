/*
 * Orders boxed numbers by their int values through compareValues, so a Long is truncated first and
 * a non-Number throws ClassCastException.
 */
package app.topnotification;

import java.util.Comparator;

public final class IntComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Number) first).intValue(), ((Number) second).intValue());
    }
}
