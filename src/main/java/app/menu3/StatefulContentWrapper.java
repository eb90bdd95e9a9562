/*
 * Replays a dashMenuItem call with the content lambda captured at construction, passing the
 * current Composer and the captured change flags with the low force bit set, so the item
 * recomposes when its scope restarts.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatefulContentWrapper implements Function2 {
    public final int $changed;
    public final Function0<Unit> content;

    public StatefulContentWrapper(Function0<Unit> function0, int i) {
        this.content = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        MenuItemsKt.dashMenuItem(this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
