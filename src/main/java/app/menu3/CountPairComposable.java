/*
 * Replays trafficJamMenuItem with two nullable counts, an int value and a click callback. The
 * callback is stored as is and is not run here.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CountPairComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Boxed Integer, so a null count is kept and passed on to the callee as null.
     */
    public final Integer count;
    public final Integer otherCount;
    public final int value;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public CountPairComposable(Integer count, Integer otherCount, int value, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.count = count;
        this.otherCount = otherCount;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        // The force bit makes the callee run again with the same counts and callback.
        // updateChangedFlags then adjusts the per-parameter bits.
        MenuItemsKt.trafficJamMenuItem(this.count, this.otherCount, this.value, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
