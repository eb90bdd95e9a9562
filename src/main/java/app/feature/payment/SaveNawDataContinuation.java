/*
 * Holds the resume state for the view model's saveNAWDataAndCreateMandate and re-enters that
 * method with itself when the coroutine resumes. Beside result and label it carries seven string
 * fields and two int fields, none of which are written in this class.
 */
package app.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "PaymentMethod4411ViewModel.kt",
        l = {177, 179, 192},
        m = "saveNAWDataAndCreateMandate",
        v = 2,
        c = "nl.talririx.features.common4411.shared.PaymentMethod4411ViewModel"
)
public final class SaveNawDataContinuation extends ContinuationImpl {

    public final PaymentMethod4411ViewModel viewModel;

    public String firstName;
    public String lastName;
    public String street;
    public String houseNumber;
    public String postalCode;
    public String city;
    public String country;
    public int attempt;
    public int retryCount;

    public Object result;
    public int label;

    public SaveNawDataContinuation(PaymentMethod4411ViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets the re-entered method recognise this object as a
        // resumed frame.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null or 0, so the call itself supplies no
        // values, and the method's return value is passed up unchanged.
        return viewModel.saveNAWDataAndCreateMandate(null, null, null, null, null, 0, 0, null, this);
    }
}
