package norsavex

import android.app.Activity
import android.content.Intent
import app.settings5.PreferenceKeys
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.parking.Parking4411Server
import testing.ComposeScreen
import java.net.HttpURLConnection
import java.net.URL

/**
 * The toll is paid by bank transfer from the toll screen (its link `/toll/home`): the name and address go to the 4411
 * back end with a mandate request, the bank's page of the mandate (stand-in) signs it and leads back to the toll's
 * return link, which shows bank transfer as the payment method.
 */
@RunWith(RobolectricTestRunner::class)
class TollBankTransferJobTest : TollScreenJob() {
    @Test
    fun theTollIsPaidByBankTransferThroughTheMandatePageAndReturnLink() {
        val server = signIn("iban@example.nl", "{\"4411TollEnabled\":true,\"4411ParkingEnabled\":true,\"has4411Account\":true,\"validated\":true}")
        // the customer pays with KPN Pay so far
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/payment-method", emptyMap(), mapOf("payment_method" to "telco"), emptyMap())
        server.customer(ParkingTestBackEnd.CUSTOMER).put("country", "NL")
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        Parking4411LaunchTask.getInstance(context).onExecute()
        val customers = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
        await { runBlocking { customers.get().first() } != null }
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        click(toll, R.string.common_payment_method)
        click(toll, R.string.payment_method_edit)
        click(toll, R.string.payment_method_bank_transfer)
        val back = signMandate(toll, server)
        assertEquals(context.getString(R.string.open_norsavex_iban_verified_link), back)

        // the return link opens the toll screen on the selected payment method's page, which shows bank transfer
        val returned = open(back)
        assertTrue(ComposeScreen.texts(returned).toString(), context.getString(R.string.payment_4411_screen_disclaimer) in ComposeScreen.texts(returned))
        await { context.getString(R.string.payment_method_kpn_pay) !in ComposeScreen.texts(returned) }
        assertTrue(ComposeScreen.texts(returned).toString(), context.getString(R.string.payment_method_bank_transfer) in ComposeScreen.texts(returned))
    }
}
