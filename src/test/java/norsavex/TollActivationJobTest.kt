package norsavex

import android.content.Intent
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * Job 36: the signed-in user activates toll (Norsavex) from the toll link (`/toll/home`): the terms, their phone number
 * and the texted code turn toll on at the account back end (stand-in); the customer without a payment method pays by
 * card on the 4411 back end's card page, which leads back to the activation's return link; its vehicle is added with toll on.
 */
@RunWith(RobolectricTestRunner::class)
class TollActivationJobTest : TollScreenJob() {
    @Test
    fun activateTollWithTheTextedCode() {
        val server = signIn("toll@example.nl", "{\"validated\":true}", customer = false)
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        activate(toll, "0687654321")
        // the activation asks for a payment method: the card page of the 4411 back end takes the card
        await { context.getString(R.string.payment_method_credit_card) in ComposeScreen.texts(toll) }
        click(toll, R.string.payment_method_credit_card)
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
        assertEquals(context.getString(R.string.open_norsavex_creditcard_verified_link_onboarding), back)
        assertEquals("creditcard", server.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))
        // the return link opens the activation at the selected card; then the vehicle step, and the activation is complete
        val returned = open(back)
        await { context.getString(R.string.payment_method_credit_card) in ComposeScreen.texts(returned) }
        click(returned, R.string.action_next)
        addVehicle(returned, server)
    }
}
