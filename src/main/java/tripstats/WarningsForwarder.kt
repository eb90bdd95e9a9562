/*
 * Turns a warnings callback into a TripData update block. It passes fmOneWarnings, fmTwoWarnings
 * and fmDotWarnings to the callback only when their flags are set, always passes appWarnings last,
 * and keeps that order.
 */
package tripstats

import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.fmcore.models.data.tripdata.TripWarningData

internal class WarningsForwarder(
    private val callback: (TripWarningData) -> Unit,
    private val fmOneEnabled: Boolean,
    private val fmTwoEnabled: Boolean,
    private val fmDotEnabled: Boolean
) : (TripData) -> Unit {
    override fun invoke(tripData: TripData) {
        if (fmOneEnabled) {
            callback.invoke(tripData.fmOneWarnings)
        }
        if (fmTwoEnabled) {
            callback.invoke(tripData.fmTwoWarnings)
        }
        if (fmDotEnabled) {
            callback.invoke(tripData.fmDotWarnings)
        }
        callback.invoke(tripData.appWarnings)
    }
}
