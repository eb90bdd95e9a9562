/*
 * Name-only event; PredefinedEvents.loginSuccess creates it with the name login_success.
 */
package analytics.events

class LoginSuccessEvent(override var name: String) : AnalyticsEvent(name)
