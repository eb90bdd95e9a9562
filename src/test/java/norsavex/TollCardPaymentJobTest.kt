package norsavex

import android.content.Intent
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import app.settings5.PreferenceKeys
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.ComposeScreen
import java.net.HttpURLConnection
import java.net.URL

/**
 * The toll is paid by card from the toll screen (its link `/toll/home`): the card page of the 4411 back end takes the card and
 * leads back to the app's return link, which shows the card as the payment method.
 */
@RunWith(RobolectricTestRunner::class)
class TollCardPaymentJobTest : TollScreenJob() {
    @Test
    fun theTollIsPaidByCardThroughItsPageAndReturnLink() {
        val server = signIn("card@example.nl", "{\"4411TollEnabled\":true,\"4411ParkingEnabled\":true,\"has4411Account\":true,\"validated\":true}")
        // the app's parking start task, as on its next start (signed in, with a 4411 account), stores the customer
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        Parking4411LaunchTask.getInstance(context).onExecute()
        val customers = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
        await { runBlocking { customers.get().first() } != null }
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        click(toll, R.string.common_payment_method)
        click(toll, R.string.payment_method_edit)
        click(toll, R.string.payment_method_credit_card)
        // the browser opens the alias's card page, where the user enters the card
        var page: Intent? = null
        await { page = generateSequence { shadowOf(toll).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        val post = (URL(page!!.dataString).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            instanceFollowRedirects = false
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("CARDNO=4111111111111111&CN=T+Oll&ED=12%2F29&CVC=123".toByteArray()) }
        }
        assertEquals(302, post.responseCode)
        val back = post.getHeaderField("Location")
        assertEquals(context.getString(R.string.open_norsavex_creditcard_verified_link), back)
        assertEquals("creditcard", server.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))

        // the return link opens the toll screen on the selected payment method's page
        val returned = open(back)
        assertTrue(ComposeScreen.texts(returned).toString(), context.getString(R.string.payment_4411_screen_disclaimer) in ComposeScreen.texts(returned))
        // the page refetches the customer until the back end holds the card: the bank transfer stored before is gone
        await { context.getString(R.string.payment_method_bank_transfer) !in ComposeScreen.texts(returned) }
        assertTrue(ComposeScreen.texts(returned).toString(), context.getString(R.string.payment_method_credit_card) in ComposeScreen.texts(returned))
    }
}
