/*
 * Binds an AlertState to a Modifier and a changed mask so that invoking it with a Composer calls
 * that state's Content and returns Unit.
 */
package app.launcher.factory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierWrapper implements Function2 {
    public final ToastManager.AlertState alertState;
    public final Modifier modifier;
    public final int changed;

    public ModifierWrapper(ToastManager.AlertState alertState, Modifier modifier, int changed) {
        this.alertState = alertState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask gets bit 0 set, so 0 becomes 1, and updateChangedFlags adjusts it before
        // Content receives it.
        this.alertState.Content(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
