/*
 * Replays a VmsHeaderItem call: it keeps the modifier, two flags and both masks from construction,
 * and each invoke calls VmsHeaderItem again with the Composer it is given.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFlagsWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    public ScreenFlagsWrapper(int changed, int defaults, Modifier modifier, boolean firstFlag, boolean secondFlag) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is ORed with 1 before updateChangedFlags, so a stored 6 goes in as 7.
        // The callee takes the masks and the composer ahead of the modifier and flags.
        SettingsWarningsVmsKt.VmsHeaderItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.firstFlag, this.secondFlag);
        return Unit.INSTANCE;
    }
}
