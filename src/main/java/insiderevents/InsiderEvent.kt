package insiderevents

import analytics.events.AnalyticsEvent

/** An event tagged for the marketing analytics: a name with its parameters. */
class InsiderEvent(override var name: String, parameters: Map<String, Any?>) : AnalyticsEvent(name, parameters) {
    var parameters: Map<String, Any?>
        get() = params
        set(value) {
            params = value
        }
}
