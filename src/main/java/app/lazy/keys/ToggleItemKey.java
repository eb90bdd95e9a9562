/*
 * List item key whose id and content hash both come from subject.isHome() when the key is created,
 * so a key can take only two values and reflects the state as it was at that moment.
 */
package app.lazy.keys;

import androidx.compose.runtime.internal.StabilityInferred;

import app.compose.melsavik.MelsaVikState;
import ui.list.ListItem;

@StabilityInferred(parameters = 0)
public final class ToggleItemKey implements ListItem {
    public final MelsaVikState subject;
    public final int itemId;
    public final int contentHash;

    public ToggleItemKey(MelsaVikState subject) {
        this.subject = subject;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and that value is added to the
        // fixed base.
        itemId = Boolean.hashCode(subject.isHome()) + 976138494;
        contentHash = itemId;
    }

    @Override
    public final int getContentHash() {
        return contentHash;
    }

    @Override
    public final int getItemId() {
        return itemId;
    }

    @Override
    public final int getItemViewType() {
        return 118;
    }
}
