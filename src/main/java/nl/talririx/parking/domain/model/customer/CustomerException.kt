/*
 * Sealed family of customer-data failures that extend ParkingException. Not-found and unavailable
 * cases carry only a message. Fetch, update, creation and delete failures also expose the numeric
 * code and error body they were built with, as their own properties. Handlers can match on the
 * sealed type exhaustively and read code or errorBody after a smart cast to one of those failure
 * subclasses.
 */
package nl.talririx.parking.domain.model.customer

import androidx.compose.runtime.internal.StabilityInferred

import nl.talririx.parking.domain.model.ParkingException

// code and errorBody are accepted for subclasses but not kept here
sealed class CustomerException(
    code: Int = -1,
    errorBody: String? = null,
    override val message: String = "",
) : ParkingException() {

    /**
     * As a data class, two instances with equal code, errorBody and message compare equal and
     * share a hash code, unlike the plain subclasses, which keep the identity equality of
     * Throwable.
     */
    @StabilityInferred(parameters = 0)
    data class CustomerFetchFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    /**
     * Also a data class, so equality depends only on message: two not-found errors with the same
     * text are equal.
     */
    @StabilityInferred(parameters = 0)
    data class CustomerNotFoundException(
        override val message: String,
    ) : CustomerException(message = message)

    @StabilityInferred(parameters = 0)
    class OgoneNotFoundException(
        override val message: String,
    ) : CustomerException(message = message)

    @StabilityInferred(parameters = 0)
    class MandateNotFoundException(
        override val message: String,
    ) : CustomerException(message = message)

    @StabilityInferred(parameters = 0)
    class AliasNotFoundException(
        override val message: String,
    ) : CustomerException(message = message)

    @StabilityInferred(parameters = 0)
    class EmailUnavailableException(
        override val message: String,
    ) : CustomerException(message = message)

    /**
     * Like the other failures that take code and errorBody, it redeclares them with val so they
     * can be read from the instance; the sealed parent only forwards them.
     */
    @StabilityInferred(parameters = 0)
    class ChangeEmailFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class PhoneFetchFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class UpdateCustomerFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class MandateCreationFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class OgoneCreationFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class AliasCreationFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class UpdatePaymentMethodFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class DeleteLicensePlateFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)

    @StabilityInferred(parameters = 0)
    class FetchLicensePlateFailedException(
        val code: Int,
        val errorBody: String?,
        override val message: String,
    ) : CustomerException(code, errorBody, message)
}
