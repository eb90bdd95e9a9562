/*
 * Replays bottomMenuItem with two slot lambdas and a click callback whenever Compose restarts this
 * scope. Nothing is invoked here except the callee.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SlotComposable implements kotlin.jvm.functions.Function2 {

    /**
     * viewA and viewB are filled in constructor order from view1 and view2, and are passed on in
     * that order.
     */
    public final kotlin.jvm.functions.Function2 viewA;
    public final kotlin.jvm.functions.Function2 viewB;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public SlotComposable(kotlin.jvm.functions.Function2 view1, kotlin.jvm.functions.Function2 view2, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.viewA = view1;
        this.viewB = view2;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The force bit makes bottomMenuItem run again even when both slots and the callback are
        // the same references.
        MenuItemBase.bottomMenuItem(this.viewA, this.viewB, this.onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
