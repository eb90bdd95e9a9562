/*
 * Holds the current resting time alongside its minimum value.
 */
package landeto.cits.sdk.core.model.response

data class ServiceRestingTime(val current: Int, val minimum: Int)
