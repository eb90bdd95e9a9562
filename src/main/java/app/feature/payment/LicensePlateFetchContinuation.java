/*
 * Holds the resume state for the view model's fetchLicensePlates and, on resume, records the
 * result and calls that static method with the view model and itself.
 */
package app.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "LicensePlate4411ViewModel.kt",
        l = {90},
        m = "fetchLicensePlates",
        v = 2,
        c = "nl.talririx.features.common4411.shared.LicensePlate4411ViewModel"
)
public final class LicensePlateFetchContinuation extends ContinuationImpl {

    public final LicensePlate4411ViewModel viewModel;
    public Object result;
    public int label;

    public LicensePlateFetchContinuation(LicensePlate4411ViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame that fetchLicensePlates can detect.
        this.label |= Integer.MIN_VALUE;
        return LicensePlate4411ViewModel.fetchLicensePlates(viewModel, this);
    }
}
