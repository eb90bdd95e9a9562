package norsavex

import android.app.Application
import app.account2.AccountManager
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import com.parse.ParseUser
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rge.tech.usuarios.R
import standin.parse.ParseServer
import standin.toll.TollServer
import standin.toll.TollServerListener

/**
 * Job 36: the signed-in user activates toll (Norsavex) with the texted code and adds a vehicle with
 * toll on, through the toll screens' view models against the account and 4411 back-end stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class TollActivationJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    @Test
    fun activateTollAndAddVehicle() {
        val parking = ParkingTestBackEnd.serve(context)
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        val token = ParseServer.get().signUp("toll@example.nl", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        val activation = ParkingTestBackEnd.viewModel<ActivationViewModel>()
        activation.phoneNumberState.value = "0687654321"
        var sent = false
        activation.sendSms(false) { sent = true }
        await { sent }
        activation.setCode(TollServer.get().lastText("31687654321"))
        var verified: Result<Unit>? = null
        activation.verifyPhone(true) { verified = it }
        await { verified != null }
        assertTrue(verified!!.isSuccess)
        assertTrue(TollServer.get().account("31687654321").tollEnabled)

        runBlocking {
            EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java)
                .customerRepository().fetchInitialCustomer().getOrThrow()
        }
        val plates = ParkingTestBackEnd.viewModel<LicensePlateViewModel>()
        await { plates.uiState.value.isLoadingLicensePlates }
        await { !plates.uiState.value.isLoadingLicensePlates }
        plates.setCountry(Country.Netherlands)
        plates.validateLicensePlate("AB-12-CD", Country.Netherlands)
        var done = false
        plates.addLicensePlate(true) { done = true }
        await { done }

        assertEquals(listOf(true), plates.uiState.value.licensePlates.map { it.isActivated })
        val vehicles = parking.handle("GET", "phone/licenseplates", mapOf("customer_number" to ParkingTestBackEnd.CUSTOMER), emptyMap(), emptyMap())
        assertTrue(JSONObject(String(vehicles.body)).getJSONArray("content").getJSONObject(0).has("anpr_norsavex"))
    }
}
