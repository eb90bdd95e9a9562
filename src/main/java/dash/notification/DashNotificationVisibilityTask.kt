/*
 * Provides, through the companion holder, a task that decides whether warnings appear on the dash
 * notification. The decision is a Flow combining two stored preferences with two in-memory flags,
 * and the preferences come from a Hilt entry point resolved at construction. onStart subscribes to
 * drive-state changes and raises the warnings flag 10 seconds after each change. onStop
 * unsubscribes and cancels the scope, which drops any updates still waiting.
 */
package dash.notification

import android.content.Context
import app.eventbus.EventBusLifecycleOwner
import app.lazy.SingletonHolder
import domain.model.EventSource
import dagger.hilt.android.EntryPointAccessors
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import tasks.BaseTask

internal class DashNotificationVisibilityTask(context: Context) : BaseTask() {
    companion object : SingletonHolder<DashNotificationVisibilityTask>(::DashNotificationVisibilityTask)

    private var busSubscription: EventBusLifecycleOwner? = null

    private val taskScope = CoroutineScope(Dispatchers.IO)

    /**
     * This flag is public and mutable, and once it is true the combined flow emits false.
     */
    val hasWarningsFlow = MutableStateFlow(false)
    private val isDashEnabledFlow = MutableStateFlow(false)

    val shouldShowWarningsOnDashNotificationFlow: Flow<Boolean>

    init {
        // combine emits only after each of the four sources has produced at least one value.
        val preferences = EntryPointAccessors
            .fromApplication(context, EventSource::class.java)
            .preferences()
        // Both preferences must be on and neither local flag may be set
        shouldShowWarningsOnDashNotificationFlow = combine(
            preferences.userHasDash.flow(),
            preferences.dashModeAllWarningsDisabled.flow(),
            hasWarningsFlow,
            isDashEnabledFlow,
        ) { hasDash, allWarningsDisabled, hasWarnings, dashEnabled ->
            hasDash && allWarningsDisabled && !hasWarnings && !dashEnabled
        }
    }

    override fun onStart() {
        // Each change launches its own coroutine, so several changes within 10 seconds queue
        // several delayed writes.
        busSubscription = DriveStateBus.getBusDriveStateChanged().subscribe {
            // Set the flag 10 seconds after a drive state change, unless it is already set
            taskScope.launch {
                delay(10.seconds)

                if (!hasWarningsFlow.value) {
                    hasWarningsFlow.value = true
                }
            }
        }
    }

    override fun onStop() {
        busSubscription?.unsubscribe()
        taskScope.cancel()
    }
}
