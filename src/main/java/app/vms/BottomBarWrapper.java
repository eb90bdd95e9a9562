/*
 * Restart lambda that re-runs VmsDanger with the captured arguments when Compose recomposes that
 * scope; the second invoke argument is ignored.
 */
package app.vms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BottomBarWrapper implements Function2 {
    public final Modifier modifier;
    public final int value;
    public final boolean visible;
    public final boolean solid;
    public final int changed;

    /**
     * The constructor takes changed second, and invoke passes it as the second VmsDanger argument,
     * ahead of the composer.
     */
    public BottomBarWrapper(int value, int changed, Modifier modifier, boolean visible, boolean solid) {
        this.modifier = modifier;
        this.value = value;
        this.visible = visible;
        this.solid = solid;
        this.changed = changed;
    }

    @Override // functions2.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Setting bit 0 marks the re-run as forced, so it is not skipped for unchanged arguments;
        // for example 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VmsDangerKt.VmsDanger(this.value, updateChangedFlags, composer, this.modifier, this.visible, this.solid);
        return Unit.INSTANCE;
    }
}
