package app.rating

/**
 * The rating buttons' state: idle (None), the confirmation animation of a positive or negative
 * rating (Start) and the faded check that follows it (End).
 */
enum class RatingState {
    None,
    PositiveStart,
    PositiveEnd,
    NegativeStart,
    NegativeEnd;

    /** Key of the button the state's content shares its element with. */
    fun sharedKey(): CheckState = when (this) {
        None -> CheckState.None
        PositiveStart, PositiveEnd -> CheckState.Positive
        NegativeStart, NegativeEnd -> CheckState.Negative
    }
}
