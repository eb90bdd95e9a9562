/*
 * List item key whose content hash is taken from the static ReportCache.isReported flag when the
 * key is created; its id and view type are fixed constants.
 */
package app.lazy.keys;

import androidx.compose.runtime.internal.StabilityInferred;

import app.config2.ReportCache;
import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class FlagItemKey implements ListItem {
    /**
     * The flag is read once, here, so a later change to isReported only affects keys built after
     * it.
     */
    public final int contentHash = Boolean.hashCode(ReportCache.isReported) ^ 0xefc6957c;

    @Override
    public final int getContentHash() {
        return contentHash;
    }

    @Override
    public final int getItemId() {
        return -272198276;
    }

    @Override
    public final int getItemViewType() {
        return 130;
    }
}
