/*
 * Name-only analytics event; params stay empty, skipping any parameter key checks.
 */
package analytics.events

class RefreshEvent(override var name: String) : AnalyticsEvent(name)
