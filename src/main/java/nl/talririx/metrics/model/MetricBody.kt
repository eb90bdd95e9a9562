/*
 * Holds one metric event: its action, timestamp and option values.
 */
package nl.talririx.metrics.model

data class MetricBody(
    val action: String,
    val timestamp:Long,
    val options: Map<String, Any>
)
