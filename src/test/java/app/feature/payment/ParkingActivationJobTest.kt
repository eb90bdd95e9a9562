package app.feature.payment

import android.app.Application
import app.account2.AccountManager
import com.parse.ParseUser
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
import rge.tech.usuarios.R
import standin.parse.ParseServer
import standin.toll.TollServer
import standin.toll.TollServerListener

/**
 * Job 29: the signed-in user activates parking with their phone number and the texted code, through
 * the activation screens' view model against the account back end's 4411 layer (stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ParkingActivationJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        ParseUser.logOut()
        AccountManager.getInstance(context).updateUser(null)
    }

    @Test
    fun phoneNumberAndTextedCodeEnableParking() {
        host.AndroidKeyStoreProvider.install()
        TollServer.get().reset()
        TollServerListener.start(context.getString(R.string.url_login_prod))
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        val viewModel = ParkingTestBackEnd.viewModel<ActivationViewModel>()
        viewModel.phoneNumberState.value = "0612345678"
        var sent = false
        viewModel.sendSms(false) { sent = true }
        await { sent }
        val code = TollServer.get().lastText("31612345678")

        viewModel.setCode(code)
        var result: Result<Unit>? = null
        viewModel.verifyPhone(false) { result = it }
        await { result != null }
        assertTrue(result!!.isSuccess)
        assertTrue(TollServer.get().account("31612345678").parkingEnabled)
        val me = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
        assertEquals(true, JSONObject(me.body).optBoolean("4411ParkingEnabled"))
    }
}
