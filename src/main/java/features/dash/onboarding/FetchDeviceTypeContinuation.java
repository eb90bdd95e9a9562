/*
 * Continuation for the suspending fetchDeviceType on DashOnboardingViewModel; label keeps the
 * state-machine step and result keeps the last resumed value.
 */
package features.dash.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.features.dash.onboarding.DashOnboardingViewModel", f = "DashOnboardingViewModel.kt", l = 87, m = "fetchDeviceType", v = 2)
public final class FetchDeviceTypeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DashOnboardingViewModel this$0;

    public FetchDeviceTypeContinuation(DashOnboardingViewModel dashOnboardingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dashOnboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption, so fetchDeviceType reuses this continuation
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchDeviceType with this continuation to go on from the step stored in label.
        return DashOnboardingViewModel.fetchDeviceType(this.this$0, this);
    }
}
