package app.car.screens;

import data.routes.NavigationRoute;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        NavigationRoute route1 = (NavigationRoute)t1;
        NavigationRoute route2 = (NavigationRoute)t2;
        // Shortest remaining time first; compareValues orders a null value before any other value.
        return ComparisonsKt.compareValues(route1.getRemainingSeconds(), route2.getRemainingSeconds());
    }
}
