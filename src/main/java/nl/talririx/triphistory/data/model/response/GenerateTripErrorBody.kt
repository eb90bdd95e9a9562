package nl.talririx.triphistory.data.model.response

/** Body of a 500 answer to trip generation: the status the generation itself ended with. */
data class GenerateTripErrorBody(
    val code: Int,
)
