/*
 * List item key that carries two flags but returns one fixed constant as both its id and its
 * content hash, together with a fixed view type.
 */
package app.lazy.keys;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class FlagPairItemKey implements ListItem {
    public final boolean reported;
    public final boolean isNotExpanded;

    public FlagPairItemKey(boolean reported, boolean isNotExpanded) {
        this.reported = reported;
        this.isNotExpanded = isNotExpanded;
    }

    @Override
    public final int getContentHash() {
        return 1016068594;
    }

    @Override
    public final int getItemId() {
        return 1016068594;
    }

    @Override
    public final int getItemViewType() {
        return 119;
    }
}
