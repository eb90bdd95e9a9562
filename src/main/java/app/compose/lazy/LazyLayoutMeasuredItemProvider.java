/*
 * Measures lazy layout items and caches the resulting placeables per item index. getPlaceables
 * composes the item at an index through the measure scope, measures its measurables with the given
 * constraints and stores the list. Later calls for that index return the cached list, whatever
 * constraints they pass. Subclasses supply getAndMeasure to build the typed measured item for an
 * index, lane and span.
 */
package app.compose.lazy;

import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class LazyLayoutMeasuredItemProvider<T extends LazyLayoutMeasuredItem> {
    public static final int $stable = 8;

    /**
     * Keyed by item index alone. Nothing in this class removes entries, so a cached list stays
     * until the provider is dropped.
     */
    private final MutableIntObjectMap<List<Placeable>> placeablesCache =
            IntObjectMapKt.mutableIntObjectMapOf();

    public abstract T getAndMeasure__hBUhpc(int index, int laneIndex, int spanSize, long constraints);

    public final List<Placeable> getPlaceables_3p2s80s(
            LazyLayoutMeasureScope scope,
            int index,
            long constraints
    ) {
        List<Placeable> cached = placeablesCache.get(index);

        if (cached != null) {
            return cached;
        }

        List<Measurable> measureList = scope.compose(index);
        int size = measureList.size();
        // Presized to the number of measurables. An item with no measurables yields an empty list,
        // which is still cached.
        ArrayList<Placeable> result = new ArrayList<>(size);
        int i = 0;

        // Each step measures one item into the result and returns the next index.
        while (i < size) {
            // The loop ends only when the returned index reaches size, so each call must return a
            // larger index than it received.
            i = t.c(measureList.get(i), constraints, result, i, 1);
        }

        // Stored before returning, so the next request for this index skips composing and
        // measuring.
        placeablesCache.set(index, result);
        return result;
    }
}
