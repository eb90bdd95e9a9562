/*
 * Orders routes by remaining seconds, so an ascending sort puts the fastest route first.
 */
package app.car.screens;

import data.routes.fm.TalririxRoute;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        TalririxRoute route1 = (TalririxRoute)t1;
        TalririxRoute route2 = (TalririxRoute)t2;
        // compareValues places a null before any value; for example, 120 against 300 gives a
        // negative result, so the 120-second route sorts first.
        return ComparisonsKt.compareValues(route1.getRemainingSeconds(), route2.getRemainingSeconds());
    }
}
