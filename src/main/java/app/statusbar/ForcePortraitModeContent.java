/*
 * Restart callback registered by ForcePortraitMode. Invoking it with a Composer composes
 * ForcePortraitMode again with the saved flags, ORing in bit 0, which ForcePortraitMode passes to
 * shouldExecute.
 */
package app.statusbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForcePortraitModeContent implements Function2 {
    public final int $$changed;

    public ForcePortraitModeContent(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ForcePortraitMode.ForcePortraitMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
