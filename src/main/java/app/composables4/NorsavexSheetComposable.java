/*
 * Restart callback that re-invokes TestMeisterView with seven values captured at construction.
 * These are the item list, a flag, two single-argument callbacks, a number, the sheet state and an
 * action, plus the original changed mask.
 */
package app.composables4;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NorsavexSheetComposable implements Function2 {
    public final boolean flag;
    public final int number;
    public final SheetState sheetState;
    public final Function0 action;
    public final int changed;
    public final List items;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    /**
     * The constructor takes its arguments in the same order invoke passes them to TestMeisterView,
     * so swapping the two Function1 arguments here swaps the callbacks the view receives.
     */
    public NorsavexSheetComposable(List items, boolean flag, Function1 firstCallback, int number, Function1 secondCallback, SheetState sheetState, Function0 action, int changed) {
        this.items = items;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.number = number;
        this.secondCallback = secondCallback;
        this.sheetState = sheetState;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 forces this re-run so it is not skipped as unchanged, and updateChangedFlags
        // adjusts the stored mask for the new call.
        TestMeisterViewKt.TestMeisterView(this.items, this.flag, this.firstCallback, this.number, this.secondCallback, this.sheetState, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
