/*
 * Replays a norsavexMenuItem call with the enabled flag, checked value and content lambda captured
 * when the call first ran, passing the current Composer and forced change flags.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for norsavexMenuItem. checked is a nullable Boolean, unlike the primitive enabled.
 */
public final class BooleanContentWrapper implements Function2 {
    public final int $changed;
    public final Boolean checked;
    public final Function0<Unit> content;
    public final boolean enabled;

    public BooleanContentWrapper(boolean z, Boolean bool, Function0<Unit> function0, int i) {
        this.enabled = z;
        this.checked = bool;
        this.content = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // Arguments go in constructor order: enabled, then checked, then content; the captured
        // flags gain the low force bit before updateChangedFlags rewrites them.
        MenuItemsKt.norsavexMenuItem(this.enabled, this.checked, this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
