/*
 * Name-only analytics event; no parameter keys exist, so none are checked.
 */
package analytics.events

class UploadEvent(override var name: String) : AnalyticsEvent(name)
