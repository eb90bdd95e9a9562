/*
 * Replays one NorsavexHistoryItemView call for a captured history item using the captured change
 * word, ignoring the incoming changed value apart from unboxing it.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.parking.domain.model.session.NorsavexHistoryItem;

public final class NorsavexHistoryItemRenderer implements kotlin.jvm.functions.Function2 {
    public final NorsavexHistoryItem item;
    public final int changedFlags;

    public NorsavexHistoryItemRenderer(NorsavexHistoryItem item, int changedFlags) {
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Bit 0 forces NorsavexHistoryItemView to run instead of skipping.
        int flags = this.changedFlags | 1;
        // updateChangedFlags rewrites the forced word before it reaches the view; for example,
        // with captured flags 2 the input here is 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        NorsavexHistoryScreenKt.NorsavexHistoryItemView(this.item, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
