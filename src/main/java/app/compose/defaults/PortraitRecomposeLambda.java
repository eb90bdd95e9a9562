/*
 * Restart lambda that stores the content and flags of an OrientationKt.Portrait call and runs that
 * call again when Compose recomposes its scope.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PortraitRecomposeLambda implements Function2 {
    public final Function2 content;
    public final int changed;

    public PortraitRecomposeLambda(int changed, Function2 content) {
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With bit 0 set the repeated call runs its body instead of skipping; the Integer argument
        // is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OrientationKt.Portrait(composer, updateChangedFlags, this.content);
        return Unit.INSTANCE;
    }
}
