/*
 * List item key with no fields: its id and content hash are the same constant and its view type is
 * fixed, so every instance stands for the same unchanging item.
 */
package app.lazy.keys;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class PlaceholderItemKey implements ListItem {
    @Override
    public final int getContentHash() {
        return 2103988883;
    }

    @Override
    public final int getItemId() {
        return 2103988883;
    }

    @Override
    public final int getItemViewType() {
        return 124;
    }
}
