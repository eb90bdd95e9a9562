/*
 * Mode 0 forwards a placement scope to LazyGridMeasureKt.c and returns its result. Any other mode
 * unboxes the boolean argument, so a null argument throws, and then returns Unit.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

public final class x implements kotlin.jvm.functions.Function1 {
    public final int a;

    public x(int mode) {
        this.a = mode;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (a) {
            case 0:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                return LazyGridMeasureKt.c(scope);
            default:
                ((Boolean) p1).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
