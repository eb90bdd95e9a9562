package nl.talririx.models.enums

/** Why the trip overview is empty: no trips yet, no connection, or another failure. */
enum class TalveRaOverViewEmptyState {
    NO_TRIPS,
    NO_INTERNET,
    OTHER,
}
