/*
 * List item key for a pager entry. Its id and view type are fixed, and its content hash is built
 * once, in the constructor, from the enabled flag and the items and pagerState functions.
 */
package app.lazy.keys;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.NumericUtils;
import ui.list.ListItem;
import app.ui.composables.SwitchableThunk;

@StabilityInferred(parameters = 1)
public final class PagerItemKey implements ListItem {
    public final Function0 pagerState;
    public final Function0 items;
    public final SwitchableThunk shape;
    public final boolean enabled;
    public final int contentHash;

    public PagerItemKey(Function0 pagerState, Function0 items, SwitchableThunk shape, boolean enabled) {
        this.pagerState = pagerState;
        this.items = items;
        this.shape = shape;
        this.enabled = enabled;
        // The hash starts from the mixed fixed id, is multiplied by 31, gets 1 added when enabled
        // is true, and then has items and pagerState mixed in; shape plays no part in the hash.
        contentHash = NumericUtils.mixHashValue(NumericUtils.mixHashValue(NumericUtils.mixHashInt(0, 724922889) * 31 + (enabled ? 1 : 0), items), pagerState);
    }

    @Override
    public final int getContentHash() {
        return contentHash;
    }

    @Override
    public final int getItemId() {
        return 724922889;
    }

    @Override
    public final int getItemViewType() {
        return 116;
    }
}
