package landeto.cits.sdk.core.model.data

/**
 * A point in degrees.
 */
data class LatLng(val latitude: Double, val longitude: Double)
