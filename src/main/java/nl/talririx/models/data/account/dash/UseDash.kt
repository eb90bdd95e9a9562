package nl.talririx.models.data.account.dash

/**
 * Body of the trip-history device update: true records trips on the Dash, false on the phone.
 */
data class UseDash(
    val useTripHistoryOnDash: Boolean,
)
