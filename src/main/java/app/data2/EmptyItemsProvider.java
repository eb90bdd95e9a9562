package app.data2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import calendar.range.DateRangeProvider;
import calendar.range.ItemSelector;

import zb.y;

@StabilityInferred(parameters = 0)
public final class EmptyItemsProvider implements ItemSelector {
    /**
     * Always returns this same list; the constructor argument is not used.
     */
    public final List<DateRangeProvider> items = y.a;

    public EmptyItemsProvider(int i) {
    }

    @Override
    public final List<DateRangeProvider> getItems() {
        return this.items;
    }
}
