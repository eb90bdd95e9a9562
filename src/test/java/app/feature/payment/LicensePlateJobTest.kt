package app.feature.payment

import android.app.Application
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 32: a licence plate added on the plate management screen is the customer's at the 4411 back end, and listed. */
@RunWith(RobolectricTestRunner::class)
class LicensePlateJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun addedPlateIsStoredAndListed() {
        val server = ParkingTestBackEnd.serve(context)
        // the customer the activation stored
        runBlocking {
            EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java)
                .customerRepository().fetchInitialCustomer().getOrThrow()
        }
        val viewModel = ParkingTestBackEnd.viewModel<LicensePlateViewModel>()
        // the screen loads the customer's plates
        await { viewModel.uiState.value.isLoadingLicensePlates }
        await { !viewModel.uiState.value.isLoadingLicensePlates }

        viewModel.setCountry(Country.Netherlands)
        viewModel.validateLicensePlate("AB-12-CD", Country.Netherlands)
        assertTrue(viewModel.isValid.value)
        var done = false
        viewModel.addLicensePlate(false) { done = true }
        await { done }

        val stored = server.handle("GET", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), emptyMap(), emptyMap())
        val plates = JSONObject(String(stored.body)).getJSONArray("content")
        assertEquals(1, plates.length())
        assertEquals("AB12CD", plates.getJSONObject(0).getString("number").replace("-", ""))
        assertEquals(listOf("AB12CD"), viewModel.uiState.value.licensePlates.map { it.number.replace("-", "") })
        assertEquals(null, viewModel.error.value)
    }
}
