/*
 * Acts as one two-argument function whose meaning is chosen by `kind`, which is fixed when the
 * object is built. Kind 0 draws a rounded close icon that fills its space and takes its tint from
 * `LocalFmxColors`. Kind 1 is one step of a fold over coroutine context elements: it installs each
 * `ThreadContextElement` on the current thread and records the value it replaced in a
 * `ThreadContextHolder`. Every other kind draws a full-size `Column` holding a
 * `ParkingTopNotification` for a session that has been stopped. The arguments are untyped, so they
 * must match the kind.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.zc_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.parking.notification.NoOpCallbackTwo
import app.parking.notification.ParkingTopNotification
import app.threading.ThreadContextHolder
import content.presentation.read
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.ThreadContextElement
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails
import theme2.LocalFmxColors
import theme2.PaletteProvider

/**
 * Every call casts its arguments to the types that `kind` expects. A mismatched pair of kind and
 * arguments fails with a ClassCastException.
 */
class ComposableLambdaHolder(private val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * For kind 1 the updated holder is returned. For every other kind the result is Unit.
     */
    override fun invoke(dispatcher: Any?, element: Any?): Any? {
        when (kind) {
            0 -> {
                // The caller's composer and change flags are passed through, so the icon becomes
                // part of the caller's composition.
                renderComposable(dispatcher as Composer, element as Int) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "close",
                        modifier = Modifier.fillMaxSize(),
                        tint = read(LocalFmxColors.current),
                    )
                }
            }
            1 -> {
                // Here `dispatcher` is the holder that builds up across fold steps, and `element`
                // is the context element for the current step. Elements that are not thread
                // context elements leave the holder unchanged.
                val context = dispatcher as ThreadContextHolder
                val continuationElem = element as CoroutineContext.Element
                if (continuationElem is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val threadElement = continuationElem as ThreadContextElement<Any?>
                    // `updateThreadContext` applies the element's value to the current thread and
                    // returns the value it replaced, which is needed to restore that value later.
                    val previous = threadElement.updateThreadContext(context.context)
                    val index = context.index
                    // The previous value and its element go into the same slot `index`, so
                    // `values[i]` and `elements[i]` always belong together. Both arrays need a
                    // slot for each thread context element in the context.
                    context.values[index] = previous
                    context.index = index + 1
                    context.elements[index] = threadElement
                }
                // The holder is returned so the next fold step receives it as its accumulator.
                return context
            }
            else -> {
                // This branch handles any kind other than 0 and 1.
                renderComposable(dispatcher as Composer, element as Int) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // `remember` creates the session once, so recomposition does not rebuild
                        // it or move its times forward.
                        val enforcedGraphState =
                            remember {
                                val startTime = Date()
                                // The end time is one hour after the start. For a start at t ms,
                                // the end is t + 3,600,000 ms.
                                val endTime = Date().apply { time += 1.hours.inWholeMilliseconds }
                                // The maximum duration is three days ahead, which is t +
                                // 259,200,000 ms.
                                val maxDuration = Date().apply { time += 3.days.inWholeMilliseconds }

                                val session =
                                    mutableStateOf(
                                        Parking4411Session(
                                            "easy",
                                            1,
                                            "0",
                                            startTime,
                                            endTime,
                                            "running",
                                            123,
                                            321,
                                            0,
                                            Parking4411SessionDetails(
                                                1,
                                                "easy",
                                                maxDuration,
                                                "12-AB-CD",
                                                "",
                                                "",
                                                "",
                                                1,
                                                false,
                                                false,
                                                "73027",
                                                "rateInfo",
                                            ),
                                        ),
                                    )

                                session
                            }

                        // The notification always shows the session as stopped. The copy changes
                        // `parkingStatus` from "running" to "stopped" and keeps every other field
                        // of the remembered session.
                        val parkingNotificationState =
                            app.topnotification.NotificationState.Parking
                                .StoppedSessionState(
                                    parking4411Session =
                                        enforcedGraphState.value
                                            .copy(parkingStatus = "stopped"),
                                )

                        // Each callback is remembered, so recomposition passes the same instances
                        // again.
                        ParkingTopNotification(
                            onStopClicked = remember { NoOpCallbackTwo() },
                            onExtendClicked = remember { zc_2(1) },
                            onDismissClicked = remember { PaletteProvider(2) },
                            parkingNotificationState = parkingNotificationState,
                        )
                    }
                }
            }
        }
        // Kinds 0 and the default kind reach this line and return Unit.
        return Unit
    }

    // A composable lambda compiles to a (Composer, Int) function; run it with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun renderComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
