/*
 * Restart lambda for VmsDefault. When this scope is invalidated, Compose calls invoke with the
 * composer, and the captured modifier, seconds, flags and both callbacks are replayed unchanged.
 */
package app.vms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ButtonRowWrapper implements Function2 {
    public final Modifier modifier;
    public final int seconds;
    public final boolean enabled;
    public final Function0 onConfimation;
    public final Function0 onConfimation1;
    public final boolean visible;
    public final int changed;
    /**
     * Mask of the parameters that took default values; it is passed through as is so the re-run
     * uses the same defaults.
     */
    public final int defaults;

    /**
     * The callbacks keep their order: onConfimation becomes the fourth VmsDefault argument and
     * onConfimation1 the fifth.
     */
    public ButtonRowWrapper(Modifier modifier, int seconds, boolean enabled, Function0 onConfimation, Function0 onConfimation1, boolean visible, int changed, int defaults) {
        this.modifier = modifier;
        this.seconds = seconds;
        this.enabled = enabled;
        this.onConfimation = onConfimation;
        this.onConfimation1 = onConfimation1;
        this.visible = visible;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only changed gets bit 0 set (for example 0 becomes 1); defaults is left as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VmsDefaultKt.VmsDefault(this.modifier, this.seconds, this.enabled, this.onConfimation, this.onConfimation1, this.visible, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
