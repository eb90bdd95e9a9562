/*
 * Kotlin coroutine continuation for loading vehicle data from a licence plate. It stores the
 * resumed result, flags itself as resuming and calls TalveRaOnboardingViewModel.loadRdwResponse
 * again with itself, returning that call's value as it is.
 */
package app.talvera.onboarding;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.features.talvera.onboarding.TalveRaOnboardingViewModel", f = "TalveRaOnboardingViewModel.kt", l = 51, m = "getVehicleInformationFromLicensePlate", v = 2)
public final class VehicleInformationContinuation extends ContinuationImpl {
    public MutableLiveData vehicleLiveData;
    public int label;
    public Object result;
    public final TalveRaOnboardingViewModel viewModel;

    public VehicleInformationContinuation(TalveRaOnboardingViewModel talveRaOnboardingViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = talveRaOnboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the state number in the lower bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRdwResponse(null, this);
    }
}
