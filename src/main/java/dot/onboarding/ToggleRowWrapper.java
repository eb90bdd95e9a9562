/*
 * Restart lambda that replays AutomaticStartupPermissions with the two captured booleans.
 */
package dot.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleRowWrapper implements Function2 {
    public final boolean first;
    public final boolean second;
    public final int changed;

    /**
     * changed comes first in the constructor but last in the call, so callers must pass it first.
     */
    public ToggleRowWrapper(int changed, boolean first, boolean second) {
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        AutomaticStartupPermissionsKt.AutomaticStartupPermissions(this.first, this.second, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
