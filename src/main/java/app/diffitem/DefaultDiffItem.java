/*
 * List item whose content hash, item id and view type are all 0, so any two instances look
 * identical to code that compares items by these values.
 */
package app.diffitem;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.list.ListItem;

@StabilityInferred(parameters = 0)
public final class DefaultDiffItem implements ListItem {
    @Override
    public final int getContentHash() {
        return 0;
    }

    @Override
    public final int getItemId() {
        return 0;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }
}
