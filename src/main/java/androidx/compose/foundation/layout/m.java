/*
 * Stateless placement callback that passes its PlacementScope to BoxMeasurePolicy.a and returns
 * that result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class m implements Function1 {
    @Override // functions2.Function1
    public final Object invoke(Object p0) {
        return BoxMeasurePolicy.a((Placeable.PlacementScope) p0);
    }
}
