/*
 * Re-runs calendarLists with a stored modifier, DeviceSettingsContent state, label map and
 * selected set whenever Compose calls it with a composer. The stored flags get their lowest bit
 * set first, and Unit is returned.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeMapSetContent implements Function2 {
    public final Map $labels;
    public final Modifier $modifier;
    public final DeviceSettingsContent $state;
    public final Set $selected;
    public final int $$changed;

    /**
     * The argument order matches the calendarLists call: modifier, state, map, then set.
     */
    public RecomposeMapSetContent(Modifier modifier, DeviceSettingsContent state, Map map, Set set, int n) {
        this.$modifier = modifier;
        this.$state = state;
        this.$labels = map;
        this.$selected = set;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        SettingsSelectCalendarKt.calendarLists(this.$modifier, this.$state, this.$labels, this.$selected, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
