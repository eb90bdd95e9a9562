/*
 * Holds the current driving time alongside its maximum value.
 */
package landeto.cits.sdk.core.model.response

data class ServiceDrivingTime(val current: Int, val maximum: Int)
