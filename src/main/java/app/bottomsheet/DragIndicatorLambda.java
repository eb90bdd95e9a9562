/*
 * Restart callback for DragIndicator. It keeps the modifier and change bits of one call and
 * repeats the call with the given Composer, setting the force bit through changed | 1.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DragIndicatorLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changed;

    public DragIndicatorLambda(Modifier modifier, int i) {
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        BottomSheetDragIndicatorKt.DragIndicator(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
