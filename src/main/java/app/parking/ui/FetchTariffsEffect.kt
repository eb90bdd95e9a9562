/*
 * Starts a tariff fetch for a location on the stored scope without waiting for it, or clears the
 * tariffs when it cannot.
 */
package app.parking.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.talririx.parking.domain.model.Parking4411Location

class FetchTariffsEffect(
    val location: Parking4411Location?,
    val scope: CoroutineScope,
    val viewModel: ParkingDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutineScope argument is not used.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val partnerCode = location?.partner_code
        if (location != null && partnerCode != null) {
            scope.launch(block = FetchTariffsAction(location, viewModel, partnerCode))
        } else {
            // A missing location or partner code clears any earlier tariffs.
            viewModel.tariffState.value = null
        }
    }
}
