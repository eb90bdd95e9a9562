/*
 * Reports PositiveStart, suspends for half a second, then reports PositiveEnd; if the calling
 * coroutine is cancelled during the wait, PositiveEnd is never sent.
 */
package app.ratingbuttons

import app.rating.RatingState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun PositiveFeedbackEffect(onEvent: (RatingState) -> Unit) {
    onEvent(RatingState.PositiveStart)
    delay(0.5.toDuration(DurationUnit.SECONDS))
    onEvent(RatingState.PositiveEnd)
}
