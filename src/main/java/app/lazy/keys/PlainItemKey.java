/*
 * List item key with no fields, which returns one constant as both id and content hash and a fixed
 * view type; all instances are interchangeable.
 */
package app.lazy.keys;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class PlainItemKey implements ListItem {
    @Override
    public final int getContentHash() {
        return -1443560727;
    }

    @Override
    public final int getItemId() {
        return -1443560727;
    }

    @Override
    public final int getItemViewType() {
        return 121;
    }
}
