/*
 * Sealed license-plate failures under ParkingException, letting a `when` list every case. Each
 * case overrides message; only the add and delete failures also expose code and errorBody.
 */
package nl.talririx.parking.domain.model.license_plate

import nl.talririx.parking.domain.model.ParkingException

sealed class LicensePlateException(
    code: Int = -1,
    errorBody: String? = null,
    override val message: String = ""
) : ParkingException() {
    data class AnprSubscriptionNotAllowedBecauseOfPaymentmethod(override val message: String) :
        LicensePlateException(message = message)

    /**
     * Being a data class, two instances are equal when code, errorBody and message all match.
     */
    data class AddLicensePlateFailedException(val code: Int, val errorBody: String?, override val message: String) :
        LicensePlateException(code, errorBody, message)

    data class DeleteLicensePlateFailedException(val code: Int, val errorBody: String?, override val message: String) :
        LicensePlateException(code, errorBody, message)

    data class LicensePlateNotFoundException(override val message: String) : LicensePlateException(message = message)
}
