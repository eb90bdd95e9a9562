/*
 * Captures the arguments of a ContinueButton call and, when invoked with a Composer, calls
 * ContinueButton again with them in the same order, returning Unit.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import pro.ProType;

import kotlin.Unit;

public final class ToggleContentWrapper implements Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final ProType proType;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public ToggleContentWrapper(Modifier modifier, kotlin.jvm.functions.Function0 onClick, ProType proType, boolean enabled, boolean selected, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.proType = proType;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 set and goes through updateChangedFlags, e.g. 2 becomes 3 first;
        // defaults is forwarded unchanged.
        ContinueButtonKtKt.ContinueButton(this.modifier, this.onClick, this.proType, this.enabled, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
