package nl.talririx.fmcore.models.data.traces

import app.core.coroutines.NumericUtils
import app.core.coroutines.trimTrailingZeros
import java.util.Locale

/**
 * Locale.UK forces a dot separator, e.g. 52.123456 becomes "52.12346".
 */
data class ReportTraceParameters (
        val type: Int,
        val latitudeSrc: Double,
        val longitudeSrc: Double,
        val bearing: Int,
        val signalSeconds: Int,
        val bothDirections: Boolean = false
) {

    // Make sure the parameters are equal after converting to string, everything is used in the id of a trace
    val latitude = String.format(Locale.UK, "%.5f", latitudeSrc).trimTrailingZeros()
    val longitude = String.format(Locale.UK, "%.5f", longitudeSrc).trimTrailingZeros()

    // Equality is based on the rounded coordinates, not on the source values
    override fun equals(other: Any?): Boolean {
        val parameters = other as? ReportTraceParameters
        // type is compared here and hashed in hashCode, the key of the trace cache.
        return parameters != null && parameters.type == type &&
                parameters.latitude == latitude && parameters.longitude == longitude &&
                parameters.bearing == bearing && parameters.signalSeconds == signalSeconds &&
                parameters.bothDirections == bothDirections
    }

    override fun hashCode(): Int {
        // bothDirections adds 1 after the multiply by 31.
        return NumericUtils.mixHashInt(NumericUtils.mixHashInt(NumericUtils.mixHashValue(NumericUtils.mixHashValue(type, latitude), longitude), bearing), signalSeconds) * 31 +
                (if (bothDirections) 1 else 0)
    }
}
