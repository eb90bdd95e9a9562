/*
 * Restart lambda that holds the elevation and offset given to ShadowsKt.BottomShadow and calls
 * BottomShadow again with them when Compose recomposes its scope.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContentLambda implements Function2 {
    public final float shadowElevation;
    public final float shadowOffset;
    public final int changed;

    public PaddedContentLambda(float shadowElevation, float shadowOffset, int changed) {
        this.shadowElevation = shadowElevation;
        this.shadowOffset = shadowOffset;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 makes the repeated call execute; the incoming Integer is ignored because the saved
        // changed value is used instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShadowsKt.BottomShadow(this.shadowElevation, this.shadowOffset, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
