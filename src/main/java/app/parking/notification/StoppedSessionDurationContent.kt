/*
 * Emits a localized session-duration label and the elapsed time of a stopped session into the
 * caller's ColumnScope. The time is computed as timeStop minus timeStart and formatted by TimeSpan
 * with MINUTE as the total unit. Nothing at all is emitted when the session or its timeStop is
 * null. The duration text uses the DurationText shared-element key, the same key as the countdown
 * in ActiveParkingTopNotificationContent, so the two can animate between each other.
 */
package app.parking.notification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.parking.ui.SharedElementKey
import theme3.FMXTheme
import language.stringResourceLocale
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import nl.talririx.parking.domain.model.Parking4411Session
import rge.tech.usuarios.R
import timespan.TimeSpan

@OptIn(ExperimentalTime::class, ExperimentalSharedTransitionApi::class)
class StoppedSessionDurationContent(
    private val session: Parking4411Session?,
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedVisibilityScope
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Inside this let, session is smart-cast to non-null because it is a private val, which is
        // why session.timeStart is read without a null check.
        session?.timeStop?.let {
            // remember has no keys, so the formatted string is computed on first composition and
            // reused on every recomposition.
            val sessionDuration = remember {
                mutableStateOf(
                    TimeSpan(0).format(
                        duration = it.time.milliseconds - session.timeStart.time.milliseconds,
                        totalTimeUnit = TimeSpan.DurationUnit.MINUTE
                    )
                )
            }

            Text(
                text = stringResourceLocale(R.string.common_session_duration),
                color = FMXTheme.colors.textPrimary,
                style = FMXTheme.typography.bodyMedium
            )

            // The with block is needed to reach sharedElement and rememberSharedContentState,
            // which SharedTransitionScope provides.
            with(sharedTransitionScope) {
                Text(
                    text = sessionDuration.value,
                    modifier = Modifier.sharedElement(rememberSharedContentState(key = SharedElementKey.DurationText), animatedVisibilityScope),
                    color = FMXTheme.colors.text.contentPrimary(),
                    style = FMXTheme.typography.titleMedium
                )
            }
        }
    }

}
