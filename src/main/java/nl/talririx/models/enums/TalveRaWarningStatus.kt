package nl.talririx.models.enums

/**
 * The banner above the trip list: none, trips are not being logged, or the subscription that trip
 * logging needs has ended (export stays available for a while).
 */
enum class TalveRaWarningStatus {
    NO_WARNING,
    TURNED_OFF_LOGGING_TRIPS,
    SUBSCRIPTION_ENDED_TRIP_LOGGING,
}
