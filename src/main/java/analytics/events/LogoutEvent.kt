/*
 * Name-only analytics event; only the event name regex applies here.
 */
package analytics.events

class LogoutEvent(override var name: String) : AnalyticsEvent(name)
