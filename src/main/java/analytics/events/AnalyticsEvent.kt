/*
 * Checks analytics events against shared regexes as they are created: the secondary constructor
 * stores the subclass's name and params, then requires the name and every parameter key to match.
 * Validation holds those regexes as global mutable state, so they must be set before any event is
 * built. PredefinedEvents makes fixed-name events through Builder, which passes a copy of its
 * values to a factory lambda.
 */
package analytics.events

abstract class AnalyticsEvent() {

    object Validation {
        /**
         * While this is null, constructing any event throws IllegalStateException.
         */
        var eventNameValidator: Regex? = null
        /**
         * Read only when params has a key, so parameterless events never need it.
         */
        var parameterKeyValidator: Regex? = null
    }

    object PredefinedEvents {

        fun loginSuccess(): LoginSuccessEvent {
            // No values are put, so the factory gets an empty map, which this one ignores.
            Builder<LoginSuccessEvent> { LoginSuccessEvent("login_success") }.run {
                return build()
            }
        }

        fun navigationStarted(): NavigationStartedEvent {
            Builder<NavigationStartedEvent> { NavigationStartedEvent("navigation_started", it) }.run {
                return build()
            }
        }

        fun parkingStopFailed(): ParkingStopFailedEvent {
            Builder<ParkingStopFailedEvent> { ParkingStopFailedEvent("parking_stop_failed", it) }.run {
                return build()
            }
        }

        fun reportReceived(): ReportEvent {
            Builder<ReportEvent> { ReportEvent("report_received", it) }.run {
                return build()
            }
        }

        /**
         * Same class as reportReceived; only the name differs.
         */
        fun reportReviewed(): ReportEvent {
            Builder<ReportEvent> { ReportEvent("report_reviewed", it) }.run {
                return build()
            }
        }
    }

    class Builder<T : AnalyticsEvent>(private val factory: (Map<String, Any>) -> T) {

        private val values: MutableMap<String, Any> = mutableMapOf()

        /**
         * Member extension, callable only with a Builder in scope; a repeated key overwrites the
         * earlier value.
         */
        fun String.put(value: Any) {
            values[this] = value
        }

        fun build(): T = factory(values.toMap())
    }

    abstract var name: String

    open var params: Map<String, Any?> = emptyMap()

    // Stores the values through the overridable accessors, then validates what they return.
    constructor(name: String, params: Map<String, Any?>) : this() {
        // name is abstract, so this goes through the subclass setter into its field before the
        // subclass initializer runs.
        this.name = name
        this.params = params
        // matches needs the whole string to match; a mismatch throws IllegalArgumentException.
        validateEventName(this.name)
        validateParamsKeys(this.params.keys)
    }

    constructor(name: String) : this(name, emptyMap())

    private fun validateEventName(name: String) {
        val v = Validation.eventNameValidator ?: error("Event validation regex not configured. Call AnalyticsEvent.Validation.configure() first.")
        require(v.matches(name)) { "Event name '$name' does not match regex ${v.pattern}" }
    }

    private fun validateParamsKeys(keys: Set<String>) {
        keys.forEach {
            val v = Validation.parameterKeyValidator ?: error("Parameter validation regex not configured. Call AnalyticsEvent.Validation.configure() first.")
            require(v.matches(it)) { "Parameter key '$it' does not match regex ${v.pattern}" }
        }
    }
}
