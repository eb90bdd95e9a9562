/*
 * Maps the reason message of a trip-advice reply to a ResponseReason. Matching is exact and
 * case-sensitive, so any other text, including changed wording or punctuation, gives
 * BEST_NUMBER_OF_OPTIONS.
 */
package landeto.cits.sdk.core.model.response.parking.tripadvice

enum class ResponseReason {
    ONLY_ONE_OPTION,
    NO_PARKINGS_FOUND,
    OVERWRITE_IS_SET,
    BEST_NUMBER_OF_OPTIONS;

    companion object {
        fun fromValue(value: String): ResponseReason {
            return when (value) {
                "Only available parking" -> ONLY_ONE_OPTION
                "No available nearby parkings found." -> NO_PARKINGS_FOUND
                "Overwrite is set for one or more parkings." -> OVERWRITE_IS_SET
                else -> BEST_NUMBER_OF_OPTIONS
            }
        }
    }
}
