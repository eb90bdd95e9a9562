/*
 * Event with name and params; keys pass through the parameter key regex.
 */
package analytics.events

class ScreenViewEvent(override var name: String, override var params: Map<String, Any?>) : AnalyticsEvent(name, params)
