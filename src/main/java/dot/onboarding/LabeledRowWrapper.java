/*
 * Restart lambda that replays PermissionRow with the captured modifier, two strings, flag and
 * callback when Compose recomposes that scope.
 */
package dot.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabeledRowWrapper implements Function2 {
    public final Modifier modifier;
    public final String onHardnessChanged;
    public final String fempty;
    public final boolean fillme;
    public final Function0 isLoading;
    public final int changed;
    public final int defaults;

    /**
     * The argument order matches the PermissionRow call, so a new parameter has to go in at the
     * same position in both places.
     */
    public LabeledRowWrapper(Modifier modifier, String onHardnessChanged, String fempty, boolean fillme, Function0 isLoading, int changed, int defaults) {
        this.modifier = modifier;
        this.onHardnessChanged = onHardnessChanged;
        this.fempty = fempty;
        this.fillme = fillme;
        this.isLoading = isLoading;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 is set on changed only; defaults passes through unchanged, so parameters that took
        // defaults keep them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AutomaticStartupPermissionsKt.PermissionRow(this.modifier, this.onHardnessChanged, this.fempty, this.fillme, this.isLoading, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
