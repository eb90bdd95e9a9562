package norsavex

import nl.talririx.parking.ParkingTestBackEnd.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen

/**
 * The toll's activation from its link (`/toll/home`) asks a user whose e-mail address is not confirmed to confirm it, and the
 * account back end sends the confirmation mail.
 */
@RunWith(RobolectricTestRunner::class)
class TollEmailConfirmationJobTest : TollScreenJob() {
    @Test
    fun theTollActivationAsksForTheEmailConfirmationAndSendsIt() {
        signIn("new@example.nl", "{}", customer = false)
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        click(toll, R.string.activate)
        ComposeScreen.tapBefore(toll, context.getString(R.string.give_permission), 20f)
        click(toll, R.string.action_next)
        await { context.getString(R.string.norsavex_confirm_email_button) in ComposeScreen.texts(toll) }
        click(toll, R.string.norsavex_confirm_email_button)
        await { ParseServer.get().sentValidationMails().contains("new@example.nl") }
        await { context.getString(R.string.norsavex_email_sent_title) in ComposeScreen.texts(toll) }
    }
}
