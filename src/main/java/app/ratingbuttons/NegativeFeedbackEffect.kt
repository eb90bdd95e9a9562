/*
 * Reports NegativeStart, suspends for half a second, then reports NegativeEnd; if the calling
 * coroutine is cancelled during the wait, NegativeEnd is never sent.
 */
package app.ratingbuttons

import app.rating.RatingState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun NegativeFeedbackEffect(onEvent: (RatingState) -> Unit) {
    onEvent(RatingState.NegativeStart)
    delay(0.5.toDuration(DurationUnit.SECONDS))
    onEvent(RatingState.NegativeEnd)
}
