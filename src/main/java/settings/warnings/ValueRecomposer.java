/*
 * Holds a modifier, a SettingsTrajectoryItem and two ints, count and index, so
 * SettingsSignalTrajectoryHeaderItemKtKt.SettingsSignalTrajectoryProgressReportHeaderItem can be
 * run again with them on the composer given to invoke. count and index are forwarded in that
 * order.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueRecomposer implements Function2 {
    public final Modifier modifier;
    public final SettingsTrajectoryItem params;
    public final int count;
    public final int index;
    public final int flags;

    public ValueRecomposer(Modifier modifier, SettingsTrajectoryItem params, int count, int index, int flags) {
        this.modifier = modifier;
        this.params = params;
        this.count = count;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Stored flags replace invoke's second argument. Bit 0 is set first, so a stored 2 becomes
        // 3 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        SettingsTrajectoryItem p = params;
        int c = count;
        int i = index;
        SettingsSignalTrajectoryHeaderItemKtKt.SettingsSignalTrajectoryProgressReportHeaderItem(m, p, c, i, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
