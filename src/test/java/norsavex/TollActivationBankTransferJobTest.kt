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
 * activation's return link; it shows bank transfer, and with the customer's vehicle the activation is complete.
 */
@RunWith(RobolectricTestRunner::class)
class TollActivationBankTransferJobTest : TollScreenJob() {
    @Test
    fun theActivationsBankTransferReturnsToTheActivation() {
        val server = signIn("iban.activation@example.nl", "{\"validated\":true}")
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/payment-method", emptyMap(), mapOf("payment_method" to "none"), emptyMap())
        server.customer(ParkingTestBackEnd.CUSTOMER).put("country", "NL")
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        activate(toll, "0687654321")
        await { context.getString(R.string.payment_method_bank_transfer) in ComposeScreen.texts(toll) }
        click(toll, R.string.payment_method_bank_transfer)
        val back = signMandate(toll, server)
        assertEquals(context.getString(R.string.open_norsavex_iban_verified_link_onboarding), back)
        // the return link opens the activation at the selected bank transfer; the customer has a vehicle: it is complete
        val returned = open(back)
        await { context.getString(R.string.payment_method_bank_transfer) in ComposeScreen.texts(returned) }
        click(returned, R.string.action_next)
        await { context.getString(R.string.norsavex_activate_complete_title) in ComposeScreen.texts(returned) }
    }
}
