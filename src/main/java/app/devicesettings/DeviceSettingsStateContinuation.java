/*
 * Coroutine body that settles the DotOnboardingViewModel's onboarding state and then advances it.
 * When $updateStatus is false, it first overwrites the state based on two permission flags. In
 * either case it passes the resulting state to advanceState. create copies the captured view model
 * and flag into a fresh instance, and invoke runs that instance with Unit, so each launch starts
 * from the same captured values.
 */
package app.devicesettings;

import app.animation2.DotOnboardingState;
import app.dot.onboarding.DotOnboardingViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.features.bledevices.navigation.DeviceSettingsNavigationKt$deviceSettingsGraph$1$1$3$2$1", f = "DeviceSettingsNavigation.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeviceSettingsStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $updateStatus;
    public final DotOnboardingViewModel $state;

    public DeviceSettingsStateContinuation(DotOnboardingViewModel dotOnboardingViewModel, boolean z, Continuation<? super DeviceSettingsStateContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.$state = dotOnboardingViewModel;
        this.$updateStatus = z;
    }

    @Override // ec.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeviceSettingsStateContinuation(this.$state, this.$updateStatus, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((DeviceSettingsStateContinuation) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // ec.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow<DotOnboardingState> mutableStateFlow = this.$state.dotOnboardingState;
        // When $updateStatus is true, the current state is kept as it is and only advanced.
        if (!this.$updateStatus) {
            DotOnboardingViewModel dotOnboardingViewModel = this.$state;
            boolean locationPermissionGranted = dotOnboardingViewModel.locationPermissionGranted.getValue().booleanValue();
            boolean batteryOptimizationIgnored = dotOnboardingViewModel.batteryOptimizationIgnored.getValue().booleanValue();
            // If location permission is granted and battery optimization is ignored, the state
            // becomes WARN_AND_EVALUATE_TAP_TO_PLAY. If either flag is false, for example
            // permission true but optimization false, it becomes CONNECT_DOT_CONNECTED.
            mutableStateFlow.setValue(locationPermissionGranted && batteryOptimizationIgnored ? DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY : DotOnboardingState.CONNECT_DOT_CONNECTED);
        }
        // Reads the flow again, so advanceState gets the value just written, or the untouched
        // value when the flag was true.
        this.$state.advanceState(mutableStateFlow.getValue());
        return Unit.INSTANCE;
    }
}
