/*
 * Captures the arguments of one DashOnboardingPage1 call and replays it on invoke, so page 1 can
 * be recomposed with the same toggles, spacing and continue callback.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenParamsLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $animatePhonePromotion;
    public final Function1<? super Boolean, Unit> $switchPhoneEnabled;
    public final Function1<? super Boolean, Unit> $switchVehicleExit;
    public final boolean $vehicleExitEnabled;
    public final boolean $parkingEnabled;
    public final float $verticalSpace;
    public final boolean $isPhoneCompatible;
    public final Function0<Unit> $onContinueClick;
    public final int $$changed;

    /**
     * Parameters map in order to the fields and then to DashOnboardingPage1; four booleans and two
     * Boolean callbacks share types, so a swapped pair compiles but could, for example, feed the
     * vehicle-exit switch the phone handler.
     */
    public ScreenParamsLambda(boolean z, Function1<? super Boolean, Unit> function1, Function1<? super Boolean, Unit> function12, boolean z2, boolean z3, float f, boolean z4, Function0<Unit> function0, int i2) {
        this.$animatePhonePromotion = z;
        this.$switchPhoneEnabled = function1;
        this.$switchVehicleExit = function12;
        this.$vehicleExitEnabled = z2;
        this.$parkingEnabled = z3;
        this.$verticalSpace = f;
        this.$isPhoneCompatible = z4;
        this.$onContinueClick = function0;
        this.$$changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The Integer argument is unused; bit 0 ORed into the saved flags before
        // updateChangedFlags asks Compose to recompose the page rather than skip it.
        DashOnboardingViewPagerScreenKt.DashOnboardingPage1(this.$animatePhonePromotion, this.$switchPhoneEnabled, this.$switchVehicleExit, this.$vehicleExitEnabled, this.$parkingEnabled, this.$verticalSpace, this.$isPhoneCompatible, this.$onContinueClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
