/*
 * Keeps the resume state for the repository's phone number lookup and re-enters it when the
 * coroutine resumes. On resume it stores the incoming result, flags the label, and calls
 * phoneNumber with itself as the continuation.
 */
package app.feature.parking;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "DefaultParkingPhoneNumberRepository.kt",
        l = {16, 20, 20},
        m = "phoneNumber-IoAF18A",
        v = 2,
        c = "nl.talririx.features.parking_old.provider.DefaultParkingPhoneNumberRepository"
)
public final class PhoneNumberContinuation extends ContinuationImpl {

    public final DefaultParkingPhoneNumberRepository repository;
    public Object result;
    public int label;

    public PhoneNumberContinuation(DefaultParkingPhoneNumberRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which phoneNumber can test to tell a resumed call from a
        // fresh one.
        this.label |= Integer.MIN_VALUE;

        Object value = repository.phoneNumber(this);
        // The suspension marker is handed up unchanged so the caller suspends too; any other value
        // is wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }

        return new Result<>(value);
    }
}
