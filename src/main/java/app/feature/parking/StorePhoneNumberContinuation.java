/*
 * Holds the resume state for storePhoneNumberFromApi and re-enters that method with itself when
 * the coroutine resumes.
 */
package app.feature.parking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "DefaultParkingPhoneNumberRepository.kt",
        l = {26, 30},
        m = "storePhoneNumberFromApi",
        v = 2,
        c = "nl.talririx.features.parking_old.provider.DefaultParkingPhoneNumberRepository"
)
public final class StorePhoneNumberContinuation extends ContinuationImpl {

    public final DefaultParkingPhoneNumberRepository repository;
    public Object result;
    public int label;

    public StorePhoneNumberContinuation(DefaultParkingPhoneNumberRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever storePhoneNumberFromApi returns, the suspension marker included, goes back to
        // the caller without wrapping.
        return repository.storePhoneNumberFromApi(this);
    }
}
