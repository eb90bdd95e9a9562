package nl.talririx.parking.domain.model

import nl.talririx.fmcore.models.enums.ResponseStatus

/**
 * Outcome of a 4411 call made by ParkingRepository: the response status, the content on success
 * and the error to show on failure.
 */
class Parking4411Result<T>(
    status: ResponseStatus,
    responseData: T?,
    errorType: Parking4411Error?,
) {
    val responseStatus: ResponseStatus = status
    val content: T? = responseData
    val error: Parking4411Error? = errorType

    override fun toString(): String = "Parking4411Result(responseStatus=$responseStatus, content=$content, error=$error)"
}
