package talvera

/** Which trip request failed; picks the texts of the request-failed dialog. */
enum class RequestFailureType {
    SAVE_FAILED,
    DELETE_FAILED,
    DELETE_MULTIPLE_FAILED,
    IAP_FAILED,
    EXPORT_FAILED,
    GENERATE_FAILED,
    GENERATE_FAILED_NO_INTERNET,
    ADD_MANUAL_TRIP_FAILED,
    GET_TRIPS_FAILED
}
