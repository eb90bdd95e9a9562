/*
 * Re-runs selectCalendar with a stored modifier, DeviceSettingsContent state and confirmation
 * callback when Compose calls it with a composer. It ignores the second argument and returns Unit.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeModifierContent implements Function2 {
    public final DeviceSettingsContent $state;
    public final Modifier $modifier;
    public final Function1 $confirmation;
    public final int $$changed;

    public RecomposeModifierContent(Modifier modifier, DeviceSettingsContent state, Function1 function1, int n) {
        this.$modifier = modifier;
        this.$state = state;
        this.$confirmation = function1;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // ORing 1 into the stored flags sets the lowest bit before updateChangedFlags; for
        // example, 4 becomes 5.
        SettingsSelectCalendarKt.selectCalendar(this.$modifier, this.$state, this.$confirmation, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
