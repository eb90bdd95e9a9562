package app.feature.payment

import android.app.Application
import android.os.Looper
import app.model.options.PaymentMethod2
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 35: a customer without a payment method chooses bank transfer: the name and address go to the
 * 4411 back end with a mandate request, and once the mandate is signed the screen shows bank transfer.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun bankTransferMandateSetsThePaymentMethod() {
        val server = ParkingTestBackEnd.serve(context, paymentMethod = "none")
        // the customer the activation stored
        runBlocking {
            EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java)
                .customerRepository().fetchInitialCustomer().getOrThrow()
        }
        val viewModel = ParkingTestBackEnd.viewModel<PaymentMethodViewModel>()
        // the screen shows the customer's payment method: none yet
        await { !viewModel.uiState.value.hasPaymentMethod }

        viewModel.setSelectedPaymentMethod(PaymentMethod2.BANK_TRANSFER)
        val mandate = runBlocking {
            viewModel.updateCustomerAndCreateMandate("Jan", "Jansen", "Neude 1", "3512AA", "Utrecht", 528, "nl", "talririx://app/parking/verified")
        }
        assertNotNull(mandate?.mandate)
        assertEquals("Jansen", server.customer(ParkingTestBackEnd.CUSTOMER).getString("lastname"))

        server.signMandate(ParkingTestBackEnd.CUSTOMER)
        viewModel.refreshUserPaymentMethodAsLongAsNeeded()
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            viewModel.paymentMethod.value == PaymentMethod2.BANK_TRANSFER
        }
        assertEquals(true, viewModel.uiState.value.hasPaymentMethod)
        // the address form shows the details the customer now has
        await { viewModel.nawForm.value.zipcode == "3512AA" }
    }
}
