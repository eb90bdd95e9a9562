package app.feature.parking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Source of the parking phone number.
 */
public interface PhoneNumberSource {

    /**
     * Requires a ContinuationImpl, so a plain Continuation cannot be passed.
     */
    Object fetchPhoneNumber(ContinuationImpl continuation);
}
