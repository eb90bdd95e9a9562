/*
 * Forwards every event from the combined upstream flow unchanged. When an event shows active
 * navigation at DestinationReached, it waits ten seconds and then emits a copy of that event with
 * navigation set to Inactive.
 */
package app.navigation2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal class NavigationStateTransform(private val upstream: CombinedTopContent) {

    suspend fun transform(collector: FlowCollector<ActivityEvents.ActivityEvent>) {
        upstream.collect(NavigationStateCollector(collector))
    }

    class NavigationStateCollector(private val downstream: FlowCollector<ActivityEvents.ActivityEvent>) : FlowCollector<ActivityEvents.ActivityEvent> {
        override suspend fun emit(value: ActivityEvents.ActivityEvent) {
            // The original event goes out before the delay, so the destination state appears at
            // once. This emit does not return to the upstream until the delay and the second emit
            // have both finished.
            downstream.emit(value)

            val navigationState = value.navigationState
            if (navigationState is ActivityEvents.NavigationState.Active && navigationState.isFollowPlanBig == ActivityEvents.NavigationState.DirectionSize.DestinationReached) {
                kotlinx.coroutines.delay(10.seconds)
                downstream.emit(
                    value.copy(
                        navigationState = ActivityEvents.NavigationState.Inactive,
                    ),
                )
            }
        }
    }
}
