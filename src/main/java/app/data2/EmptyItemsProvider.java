/*
 * Provides an ItemSelector with no date ranges: getItems returns one read-only empty list, created
 * with the object and shared by every call, so callers cannot add to it.
 */
package app.data2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import calendar.range.DateRangeProvider;
import calendar.range.ItemSelector;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class EmptyItemsProvider implements ItemSelector {
    public final List<DateRangeProvider> items = kotlin.collections.CollectionsKt.emptyList();

    public EmptyItemsProvider(int i) {
    }

    @Override
    public final List<DateRangeProvider> getItems() {
        return this.items;
    }
}
