/*
 * Holds an axle number together with a side and a type string.
 */
package landeto.cits.sdk.core.model.response

data class AxleAnomaly(val axle: Int, val side: String, val type: String)
