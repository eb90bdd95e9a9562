/*
 * Holds every argument of one DashOnboardingViewPagerScreen call and replays that call when
 * invoked, so the pager screen can be composed again with identical inputs. Nothing captured
 * changes between capture and replay except bit 0 of the changed flags.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingScreenLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $canContinue;
    public final TripHistoryDeviceType $deviceType;
    public final boolean $hasPermission;
    public final boolean $isDashCompatible;
    public final boolean $isPhoneCompatible;
    public final boolean $isPhoneEnabled;
    public final Function0<Unit> $onContinue;
    public final Function1<? super TripHistoryDeviceType, Unit> $onDeviceTypeSelected;
    public final Function1<? super Boolean, Unit> $onParkingChanged;
    public final Function1<? super Boolean, Unit> $onPhoneChanged;
    public final Function0<Unit> $onSkip;
    public final boolean $parkingEnabled;
    public final int $$changed;
    /**
     * Mask of the parameters the first call left at their defaults; forwarding it unchanged keeps
     * those parameters defaulted on every replay.
     */
    public final int $$default;

    /**
     * The six booleans map in order to the screen's first six parameters; they share one type, so
     * swapping two at a call site compiles and changes their meaning without any error.
     */
    public OnboardingScreenLambda(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, TripHistoryDeviceType tripHistoryDeviceType, Function1<? super TripHistoryDeviceType, Unit> function1, Function1<? super Boolean, Unit> function12, Function1<? super Boolean, Unit> function13, Function0<Unit> function0, Function0<Unit> function02, int i, int i2) {
        this.$isDashCompatible = z;
        this.$isPhoneCompatible = z2;
        this.$parkingEnabled = z3;
        this.$canContinue = z4;
        this.$hasPermission = z5;
        this.$isPhoneEnabled = z6;
        this.$deviceType = tripHistoryDeviceType;
        this.$onDeviceTypeSelected = function1;
        this.$onParkingChanged = function12;
        this.$onPhoneChanged = function13;
        this.$onContinue = function0;
        this.$onSkip = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Forwards every captured value in constructor order. $$changed is passed with the low bit
        // set through updateChangedFlags, and $$default unchanged.
        DashOnboardingViewPagerScreenKt.DashOnboardingViewPagerScreen(this.$isDashCompatible, this.$isPhoneCompatible, this.$parkingEnabled, this.$canContinue, this.$hasPermission, this.$isPhoneEnabled, this.$deviceType, this.$onDeviceTypeSelected, this.$onParkingChanged, this.$onPhoneChanged, this.$onContinue, this.$onSkip, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
