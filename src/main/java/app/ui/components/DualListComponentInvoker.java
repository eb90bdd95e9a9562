/*
 * Restart lambda for VriWithLaneGuidanceView. On each restart, Compose's invoke passes the two
 * captured lists in their stored order, primary then secondary.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DualListComponentInvoker implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final List primaryItems;
    public final List secondaryItems;

    public DualListComponentInvoker(Modifier modifier, List list, List list2, int changedFlags) {
        this.modifier = modifier;
        this.primaryItems = list;
        this.secondaryItems = list2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Rather than the incoming changed value, the call uses the changed flags saved at
        // construction with bit 1 set, mapped through updateChangedFlags.
        VriViewKt.VriWithLaneGuidanceView(this.modifier, this.primaryItems, this.secondaryItems, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
