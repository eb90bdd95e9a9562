/*
 * Re-invokes RoadSignsKt.trafficLight with the modifier, flags and index captured at construction,
 * so that composable can be run again with the same arguments. The int the runtime passes is
 * unboxed and ignored; the stored flags are used instead.
 */
package app.ui.gauge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IndexedModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final int index;

    public IndexedModifierLambda(Modifier modifier, int flags, int index) {
        this.modifier = modifier;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Setting bit 0 forces the callee to run instead of skipping; flags 6 become 7 before
        // updateChangedFlags rewrites them for the repeat call.
        int updatedFlags = this.flags | 1;
        updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        // Here the composer comes second, the flags third and the index last; keep this order
        // in step with trafficLight's signature.
        RoadSignsKt.trafficLight(this.modifier, composer, updatedFlags, this.index);
        return Unit.INSTANCE;
    }
}
