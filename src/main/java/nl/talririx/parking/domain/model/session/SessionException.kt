/*
 * Sealed session failures under ParkingException for starting, fetching, stopping and reading back
 * sessions. Constructors accept code and errorBody but none keeps them as properties, so message
 * is the only text carried.
 */
package nl.talririx.parking.domain.model.session

import nl.talririx.parking.domain.model.ParkingException

sealed class SessionException(
    code: Int = -1, errorBody: String? = null, override val message: String = ""
) : ParkingException() {
    /**
     * All arguments have defaults, so it can be thrown with none, or with message alone passed by
     * name.
     */
    class SessionStartFailedException(code: Int = -1, errorBody: String? = null, override val message: String = "") :
        SessionException(code, errorBody, message)
    class SessionFetchFailedException(code: Int = -1, errorBody: String? = null, override val message: String = "") :
        SessionException(code, errorBody, message)

    class SessionNotStartedException(override val message: String) : SessionException(message = message)
    class SessionNotFoundException(override val message: String) : SessionException(message = message)

    // Only the message is passed on; code and error body are not forwarded.
    class SessionStopFailedException(code: Int = -1, errorBody: String? = null, override val message: String = "") :
        SessionException(message = message)
    class StoppedSessionNotFoundException(override val message: String) : SessionException(message = message)
    /**
     * For sessionId 7 the message reads "Session 7 could not be read back after it was stored".
     */
    class SessionStoredIncorrectlyException(sessionId: Int) :
        SessionException(message = "Session $sessionId could not be read back after it was stored")
}
