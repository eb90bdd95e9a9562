package nl.talririx.triphistory.data.model.response

/** How many trips the back end removed. */
data class DeleteTripsResponse(
    val deleted: Int?,
)
