package app.feature.payment

import android.app.Application
import android.content.Intent
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.ComposeScreen
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 35: a customer without a payment method chooses bank transfer on the parking sheet (its link `/parking/home`, the
 * payment row): the name and address go to the 4411 back end with a mandate request, the bank's page of the mandate
 * (stand-in) signs it and leads back to the app's return link, which shows bank transfer.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun bankTransferMandateSetsThePaymentMethod() {
        val server = ParkingTestBackEnd.serve(context, paymentMethod = "none")
        server.customer(ParkingTestBackEnd.CUSTOMER).put("country", "NL")
        ParkingTestBackEnd.signInParker(context)
        val main = ParkingTestBackEnd.open(context, "/parking/home")
        ParkingTestBackEnd.tap(main, context.getString(R.string.common_payment_method))
        ParkingTestBackEnd.tap(main, context.getString(R.string.payment_method_bank_transfer))
        ComposeScreen.type(main, context.getString(R.string.firstName), "Jan")
        ComposeScreen.type(main, context.getString(R.string.lastName), "Jansen")
        ComposeScreen.type(main, context.getString(R.string.street_and_house_number), "Neude 1")
        ComposeScreen.type(main, context.getString(R.string.postal_code), "3512AA")
        ComposeScreen.type(main, context.getString(R.string.place), "Utrecht")
        ParkingTestBackEnd.settle()
        ParkingTestBackEnd.tap(main, context.getString(R.string.go_to_payment_environment))

        // the browser opens the mandate's page at the bank, where the user signs it
        var page: Intent? = null
        await { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        assertEquals("Jansen", server.customer(ParkingTestBackEnd.CUSTOMER).getString("lastname"))
        val signed = (URL(page!!.dataString).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, signed.responseCode)
        val back = signed.getHeaderField("Location")
        assertEquals("sepa_twikey", server.customer(ParkingTestBackEnd.CUSTOMER).getString("payment_method"))

        // the return link opens the parking sheet, which shows bank transfer
        val returned = ParkingTestBackEnd.open(context, back)
        await { context.getString(R.string.payment_method_bank_transfer) in ComposeScreen.texts(returned) }
    }
}
