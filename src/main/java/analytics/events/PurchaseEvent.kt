/*
 * Name-only analytics event; needs only the event name regex set beforehand.
 */
package analytics.events

class PurchaseEvent(override var name: String) : AnalyticsEvent(name)
