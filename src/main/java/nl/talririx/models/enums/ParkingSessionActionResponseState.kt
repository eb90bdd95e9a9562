package nl.talririx.models.enums

/**
 * What came of a parking session start or stop, as Parking4411Service reports it to the screens
 * that asked for it.
 */
enum class ParkingSessionActionResponseState {
    ACTION_SUCCESS,
    ACTION_FAILED,
    ACTION_FAILED_FIRST_TRY,
    SET_PAYMENT_METHOD,
    FINISHED_LOADING,
}
