/*
 * Event with params; PredefinedEvents uses it for report_received and report_reviewed.
 */
package analytics.events

class ReportEvent(override var name: String, override var params: Map<String, Any?>) : AnalyticsEvent(name, params)
