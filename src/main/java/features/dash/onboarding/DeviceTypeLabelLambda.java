/*
 * Calls DashOnboardingPage3 again with the selection callback, spacing and current device captured
 * at construction, so that page can be recomposed with exactly those inputs.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DeviceTypeLabelLambda implements Function2<Composer, Integer, Unit> {
    public final Function1<? super TripHistoryDeviceType, Unit> $onDeviceSelected;
    public final float $spacing40;
    public final TripHistoryDeviceType $currentDevice;
    public final int $$changed;

    public DeviceTypeLabelLambda(Function1<? super TripHistoryDeviceType, Unit> function1, float f, TripHistoryDeviceType deviceType, int i) {
        this.$onDeviceSelected = function1;
        this.$spacing40 = f;
        this.$currentDevice = deviceType;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The Integer argument is ignored; bit 0 is ORed into the saved flags before
        // updateChangedFlags, marking the call as a forced recomposition. The captured values go
        // in the order callback, spacing, device, the same order the constructor takes them.
        DashOnboardingViewPagerScreenKt.DashOnboardingPage3(this.$onDeviceSelected, this.$spacing40, this.$currentDevice, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
