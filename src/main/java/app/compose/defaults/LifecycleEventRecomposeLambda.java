/*
 * Restart lambda that keeps the content and flags of an OnLifecycleEvent call and replays that
 * call when Compose recomposes its scope.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleEventRecomposeLambda implements Function2 {
    public final Function2 content;
    public final int changed;

    public LifecycleEventRecomposeLambda(int changed, Function2 content) {
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added so the replayed call does not skip, whatever the saved flags said about
        // its inputs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnLifecycleEventKt.OnLifecycleEvent(composer, updateChangedFlags, this.content);
        return Unit.INSTANCE;
    }
}
