/*
 * Name-only analytics event; with no params, only its name gets validated.
 */
package analytics.events

class AppOpenEvent(override var name: String) : AnalyticsEvent(name)
