/*
 * Sealed location and parking-data failures under ParkingException. Its subclasses are plain
 * classes, so they compare by identity, and code and errorBody are taken as constructor arguments
 * but not kept as properties.
 */
package nl.talririx.parking.domain.model.location

import nl.talririx.parking.domain.model.ParkingException

sealed class LocationException(
    code: Int = -1, errorBody: String? = null, override val message: String = ""
) : ParkingException() {
    class ParkingLocationNotFoundException(override val message: String = "") : LocationException(message = message)
    class ParkingLocationFetchFailedException(code: Int, errorBody: String?, override val message: String) :
        LocationException(code, errorBody, message)

    class ParkingDataFetchFailedException(code: Int, errorBody: String?, override val message: String) :
        LocationException(code, errorBody, message)
    class ParkingDataNotFoundException(override val message: String) : LocationException(message = message)
    /**
     * Takes no arguments, so its message falls back to the base default.
     */
    class ByteStreamDecryptionFailedException : LocationException()
}
