/*
 * Replays a MenuConfetti call; the change flags are its only captured value, and they get the low
 * force bit set before the call.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContentWrapper implements Function2 {
    public final int $changed;

    public IndexedContentWrapper(int i) {
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        MenuConfettiKt.MenuConfetti($composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
