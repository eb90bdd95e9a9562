/*
 * Handles a licence plate choice based on the current account: with parking enabled the plate
 * becomes the selected state, otherwise it is deleted through the view model.
 */
package app.parking.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.account2.AccountManager
import app.feature.payment.LicensePlateViewModel
import nl.talririx.models.data.account.UserAccountFM

class ParkingSelectionHandler(
    private val context: Context,
    private val callbacks: LicensePlateViewModel,
    private val selectedState: MutableState<LicensePlateViewModel.LicensePlateItem?>
) : Function1<LicensePlateViewModel.LicensePlateItem, Unit> {

    override fun invoke(plate: LicensePlateViewModel.LicensePlateItem) {
        val accountManager = AccountManager.getInstance(context)
        val user: UserAccountFM? = accountManager.user
        // A missing user counts as parking disabled, so the plate is deleted.
        val isParkingEnabled = user?.isParkingEnabled ?: false

        if (isParkingEnabled) {
            selectedState.value = plate
        } else {
            callbacks.deleteLicensePlate(plate)
        }
    }
}
