/*
 * Sealed family of account failures that extend ParkingException, each carrying a message that
 * subclasses supply by overriding message. Because the hierarchy is sealed, a when over
 * AccountException can cover every case without an else branch. Most subclasses pass only the
 * message upward and leave code and errorBody at their defaults.
 */
package nl.talririx.parking.domain.model.account

import androidx.compose.runtime.internal.StabilityInferred

import nl.talririx.parking.domain.model.ParkingException

// code and errorBody are accepted for subclasses but not kept here
sealed class AccountException(
    code: Int = -1,
    errorBody: String? = null,
    override val message: String = "",
) : ParkingException() {

    @StabilityInferred(parameters = 0)
    class LogoutAttemptFailedException(
        override val message: String,
    ) : AccountException(message = message)

    @StabilityInferred(parameters = 0)
    class DisableAccountFailedException(
        override val message: String,
    ) : AccountException(message = message)

    /**
     * Here code and errorBody are plain constructor parameters, not properties, so code that
     * catches this exception can read only message.
     */
    @StabilityInferred(parameters = 0)
    class PhoneVerificationFailedException(
        code: Int,
        errorBody: String?,
        override val message: String,
    ) : AccountException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class PhoneVerificationNotFoundException(
        override val message: String,
    ) : AccountException(message = message)

    @StabilityInferred(parameters = 0)
    class ActivatePhoneRequestFailedException(
        override val message: String,
    ) : AccountException(message = message)

    @StabilityInferred(parameters = 0)
    class WebTokenFetchFailedException(
        override val message: String,
    ) : AccountException(message = message)

    @StabilityInferred(parameters = 0)
    class LoginAttemptFailedException(
        override val message: String,
    ) : AccountException(message = message)
}
