/*
 * Restart callback that calls TestMeisterCategories again with the item list and callback captured
 * at construction whenever the composer re-runs that scope.
 */
package app.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemsListComposable implements Function2 {
    public final int changed;
    public final List items;
    public final Function0 callback;

    public ItemsListComposable(List items, Function0 callback, int changed) {
        this.items = items;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of the changed mask forces the re-run, and updateChangedFlags converts the
        // stored mask before it is passed on.
        TestMeisterCategoriesKtKt.TestMeisterCategories(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
