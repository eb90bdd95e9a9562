/*
 * Renders one lazy grid cell by looking up the ScreenState at the requested index in the captured
 * list and drawing a SmileyChoiceCard wired to the captured selection callback. Before drawing, it
 * builds a dirty mask from change checks on the scope and the index.
 */
package app.grid;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import smiley.ScreenState;

public final class LazyGridItemContent implements Function4 {
    public final Function1 $onSelect;
    public final List $items;

    public LazyGridItemContent(List list, Function1 function1) {
        this.$items = list;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyGridItemScope $this$items = (LazyGridItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer $composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        int i;
        int $$dirty;
        // When $changed has neither bit of mask 6 set, the composer is asked whether the scope
        // changed, adding 4 if it did and 2 if not. Index bits 48 are filled the same way with 32
        // or 16.
        if (($changed & 6) == 0) {
            $$dirty = $composer.changed($this$items) ? 4 : 2;
            i = $changed | $$dirty;
        } else {
            i = $changed;
        }
        $$dirty = i;
        if (($changed & 48) == 0) {
            $$dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Trace: with $changed 0, a changed scope and an unchanged index, dirty is 4|16 = 20, and
        // 20 & 147 = 16, which is not 146, so the cell runs. The mask can equal 146 only if the
        // caller passed bit 128, since this code adds only bits 2, 4, 16 or 32.
        if ($composer.shouldExecute(($$dirty & 147) != 146, $$dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, $$dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            ScreenState item = (ScreenState) this.$items.get(index);
            $composer.startReplaceGroup(2043093258);
            SmileyScreenKt.SmileyChoiceCard(this.$onSelect, item, $composer, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
