/*
 * Item body for a lazy list: for each index it renders the Destination at that position through
 * DestinationSearchItem, and skips the work when the composer reports nothing changed.
 */
package app.rendavo;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.DestinationSearchItems;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import nl.talririx.fmcore.models.data.destinations.Destination;

public final class LazyItemComposable implements Function4 {
    public final Function1 $itemContent;
    public final List $items;

    public LazyItemComposable(List list, Function1 function1) {
        this.$items = list;
        this.$itemContent = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        // Bits 1–2 record whether the scope changed: 4 if the composer sees a new value, 2 if not;
        // they are left alone when the caller already set them.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(items) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // Mask 147 takes bits 0, 1, 4 and 7. Example: the caller passes 128, and an unchanged
        // scope and index give 128|2|16 = 146, so the body is skipped unless bit 0 forces it; any
        // change adds 4 or 32 and runs it.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            Destination item = (Destination) this.$items.get(i);
            composer.startReplaceGroup(1232571804);
            DestinationSearchItems.DestinationSearchItem(Modifier.Companion, item, null, false, false, 0L, this.$itemContent, composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
