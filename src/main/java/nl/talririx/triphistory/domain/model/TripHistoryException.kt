/*
 * Sealed set of trip-logging failures, each with a numeric errorCode and a fixed message. Most
 * cases reuse HTTP status numbers (204, 400, 404, 409, 500), while 1 means no connection and -1 an
 * empty API response. General carries any other code and keeps the generic message. Since the
 * class is sealed, a when over it can cover every case.
 */
package nl.talririx.triphistory.domain.model

sealed class TripHistoryException : Exception(){
    abstract val errorCode: Int
    /**
     * Message is a getter rather than a constructor argument, so each object replaces it with its
     * own text.
     */
    override val message: String
        get() = "General trip logging exception occurred."

    /**
     * General(503), for example, reports code 503 with the generic text above.
     */
    class General(override val errorCode: Int) : TripHistoryException()
    data object NoInternet : TripHistoryException() {
        override val errorCode: Int get() = 1
        override val message: String
            get() = "Cannot generate a trip because there is no internet connection."
    }
    data object EmptyResponse : TripHistoryException() {
        override val errorCode: Int get() = -1
        override val message: String
            get() = "Received an empty response from the API."
    }
    data object OverlappingTrips : TripHistoryException() {
        override val errorCode: Int get() = 409
        override val message: String
            get() = "Trip times overlap with existing trip."
    }
    data object NoContent : TripHistoryException() {
        override val errorCode: Int get() = 204
        override val message: String
            get() = "Not enough (gps) data was available to generate a trip."
    }
    data object BadRequest : TripHistoryException() {
        override val errorCode: Int get() = 400
        override val message: String
            get() = "Bad request."
    }
    data object NotFound : TripHistoryException() {
        override val errorCode: Int get() = 404
        override val message: String
            get() = "Company or vehicle unknown."
    }
    data object ServerError : TripHistoryException() {
        override val errorCode: Int get() = 500
        override val message: String
            get() = "Internal server error occurred."
    }
}
