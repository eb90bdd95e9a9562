package norsavex

import nl.talririx.parking.ParkingTestBackEnd.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rge.tech.usuarios.R
import standin.toll.TollServer
import standin.toll.TollServerListener
import testing.ComposeScreen

/**
 * Job 36: the signed-in user activates toll (Norsavex) from the toll link (`/toll/home`): the terms, their phone number
 * and the texted code turn toll on at the account back end (stand-in); a customer with a payment method and a vehicle
 * is done.
 */
@RunWith(RobolectricTestRunner::class)
class TollActivationJobTest : TollScreenJob() {
    @Test
    fun activateTollWithTheTextedCode() {
        signIn("toll@example.nl", "{\"validated\":true}")
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        click(toll, R.string.activate)
        ComposeScreen.tapBefore(toll, context.getString(R.string.give_permission), 20f)
        click(toll, R.string.action_next)
        ComposeScreen.type(toll, null, "0687654321")
        settle()
        click(toll, R.string.sent_sms)
        await { TollServer.get().lastText("31687654321") != null }
        ComposeScreen.type(toll, null, TollServer.get().lastText("31687654321"))
        settle()
        click(toll, R.string.action_next)
        await { TollServer.get().account("31687654321")?.tollEnabled == true }
        // the customer has a payment method and a vehicle already: the activation is complete
        await { context.getString(R.string.norsavex_activate_complete_title) in ComposeScreen.texts(toll) }
    }
}
