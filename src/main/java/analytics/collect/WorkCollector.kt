package analytics.collect

import analytics.events.AnalyticsEvent

/** Collects the events a block adds, for WorkScheduler.collectItems to send. */
class WorkCollector {
    val events = ArrayList<AnalyticsEvent>()
}
