/*
 * Name-only analytics event; params default empty, so no key checks run.
 */
package analytics.events

class PermissionEvent(override var name: String) : AnalyticsEvent(name)
