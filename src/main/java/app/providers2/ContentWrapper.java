/*
 * Restart callback for FeatureProvider. It keeps the block and the flags of one call, and invoking
 * it with a Composer runs FeatureProvider again with that same block.
 */
package app.providers2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWrapper implements Function2 {
    public final Function3 $block;
    public final int $$changed;

    public ContentWrapper(Function3 function3, int i) {
        this.$block = function3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the saved flags before updateChangedFlags. The second invoke argument is
        // unboxed but otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FeatureProviderKt.FeatureProvider(this.$block, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
