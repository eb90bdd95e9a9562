/*
 * Restart callback that re-invokes DisabledCountries with the modifier, view model and device
 * captured at construction. Compose calls it with a fresh Composer when the scope is invalidated.
 * The incoming int is ignored; the saved $$changed is reused instead.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.features.bledevices.models.data.dot.DotCallback;

public final class DeviceScreenWrapper implements Function2 {
    public final int $$changed;
    public final DotCallback $device;
    public final DisabledCountriesViewModel $state;
    public final Modifier modifier;

    public DeviceScreenWrapper(Modifier modifier, DisabledCountriesViewModel state, DotCallback $device, int $$changed) {
        this.modifier = modifier;
        this.$state = state;
        this.$device = $device;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets bit 0, the force flag, so the re-run cannot skip. updateChangedFlags
        // then normalizes the stored flags so they can be reused outside the original call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DisabledCountriesKt.DisabledCountries(this.modifier, this.$state, this.$device, p0, $changed);
        return Unit.INSTANCE;
    }
}
