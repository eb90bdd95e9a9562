/*
 * Event with params; PredefinedEvents.navigationStarted builds it with an empty map.
 */
package analytics.events

class NavigationStartedEvent(override var name: String, override var params: Map<String, Any?>) : AnalyticsEvent(name, params)
