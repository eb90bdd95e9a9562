package nl.talririx.services.car

import android.content.Intent
import androidx.car.app.HandshakeInfo
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.car.screens.CarMapScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rge.tech.usuarios.R

/** Android Auto: the car host opens the app's car service; its session starts on the car map. */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoJobTest {
    @Test
    fun carSessionOpensTheMap() {
        val service = Robolectric.buildService(BaseCarAppService::class.java).create().get()
        val carContext = TestCarContext.createCarContext(RuntimeEnvironment.getApplication())
        // the car host's handshake
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))

        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.CREATED)

        val screen = carContext.getCarService(TestScreenManager::class.java).top
        assertTrue(screen is CarMapScreen)
        // the map's navigation template; without Pro (unpaid) its action strip offers Pro
        val template = screen.onGetTemplate() as NavigationTemplate
        assertEquals(carContext.getString(R.string.pro), template.actionStrip?.actions?.single()?.title.toString())
    }
}
