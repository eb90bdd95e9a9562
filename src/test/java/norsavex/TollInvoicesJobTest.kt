package norsavex

import android.content.Intent
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R

/**
 * The toll screen's invoices (from its link `/toll/home`) open in the browser at the invoices page of the user's account
 * (its access token, the session's, in the address).
 */
@RunWith(RobolectricTestRunner::class)
class TollInvoicesJobTest : TollScreenJob() {
    @Test
    fun theInvoicesOpenWithTheUsersToken() {
        signIn("toll@example.nl", "{\"4411TollEnabled\":true,\"has4411Account\":true,\"validated\":true}")
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        click(toll, R.string.invoices)
        val page = generateSequence { shadowOf(toll).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(context.getString(R.string.url_invoices_with_token, ParseUser.getCurrentUser().sessionToken), page.dataString)
    }
}
