/*
 * Contract for analytics event sinks. initWork sets the global name and key validators, and
 * collectItems adds each gathered event.
 */
package app.work

import analytics.collect.WorkCollector
import analytics.events.AnalyticsEvent
import androidx.annotation.CallSuper

interface WorkScheduler {
    fun addItem(analyticsEvent: AnalyticsEvent)

    /**
     * Overrides must call super, or the validators are never set.
     */
    @CallSuper
    suspend fun initWork() {
        AnalyticsEvent.Validation.eventNameValidator = primary
        AnalyticsEvent.Validation.parameterKeyValidator = secondary
    }

    fun setActive(active: Boolean)

    fun setPaused(paused: Boolean)

    val primary: Regex

    val secondary: Regex

    fun collectItems(block: (WorkCollector) -> Unit) {
        val workCollector = WorkCollector()
        block.invoke(workCollector)
        // Events are added in collection order. An empty block adds nothing.
        for (analyticsEvent in workCollector.events) {
            addItem(analyticsEvent)
        }
    }
}
