/*
 * Restart lambda that keeps the content and flags of an OrientationKt.Landscape call and repeats
 * that call when Compose recomposes its scope.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LandscapeRecomposeLambda implements Function2 {
    public final Function2 content;
    public final int changed;

    public LandscapeRecomposeLambda(int changed, Function2 content) {
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 makes the repeated call run its body rather than skip; the Integer
        // argument above is read and dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OrientationKt.Landscape(composer, updateChangedFlags, this.content);
        return Unit.INSTANCE;
    }
}
