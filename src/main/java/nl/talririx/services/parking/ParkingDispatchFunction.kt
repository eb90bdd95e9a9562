/*
 * Picks one of three behaviours by the integer kind, casting the stored payload and the call
 * argument to the types that branch expects. Kind 0 passes a Context and a MessageDialog to
 * Parking4411Service.callCustomerService. Kind 1 launches GeoHashUpdate on the Default dispatcher.
 * Every other kind dismisses a CountryPickerViewModel once the bottom sheet value is Hidden.
 */
package nl.talririx.services.parking

import kotlinx.coroutines.Dispatchers
import app.core.coroutines.launchInScope

class ParkingDispatchFunction(val payload: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // A payload or argument of the wrong type for the chosen kind throws ClassCastException
        // here.
        return when (kind) {
            0 -> Parking4411Service.callCustomerService(
                    payload as android.content.Context,
                    p1 as app.dialog4.MessageDialog
                )
            1 -> {
                val detector = payload as app.settings4.CountryDetector
                val hash = p1 as nl.talririx.fmcore.data.model.geohash.GeoHash
                launchInScope(Dispatchers.Default) { app.settings4.GeoHashUpdate(hash) }
                kotlin.Unit
            }
            else -> {
                val viewModel = payload as app.bottomsheet.CountryPickerViewModel
                val value = p1 as androidx.compose.material.ModalBottomSheetValue
                if (value == androidx.compose.material.ModalBottomSheetValue.Hidden) {
                    viewModel.dismiss()
                }
                // True is returned for every sheet value; only Hidden triggers dismissal.
                true
            }
        }
    }
}
