package norsavex

import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * The toll's activation (from its link `/toll/home`) asks a customer without a payment method for one: bank transfer,
 * with the name and address, is signed on the bank's page of the mandate (stand-in), which leads back to the
 * activation's return link; it shows bank transfer, and with the vehicle added the activation is complete.
 */
@RunWith(RobolectricTestRunner::class)
class TollActivationBankTransferJobTest : TollScreenJob() {
    @Test
    fun theActivationsBankTransferReturnsToTheActivation() {
        val server = signIn("iban.activation@example.nl", "{\"validated\":true}", customer = false)
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        activate(toll, "0687654321")
        await { context.getString(R.string.payment_method_bank_transfer) in ComposeScreen.texts(toll) }
        click(toll, R.string.payment_method_bank_transfer)
        val back = signMandate(toll, server)
        assertEquals(context.getString(R.string.open_norsavex_iban_verified_link_onboarding), back)
        // the return link opens the activation at the selected bank transfer; then the vehicle step, and it is complete
        val returned = open(back)
        await { context.getString(R.string.payment_method_bank_transfer) in ComposeScreen.texts(returned) }
        click(returned, R.string.action_next)
        addVehicle(returned, server)
    }
}
