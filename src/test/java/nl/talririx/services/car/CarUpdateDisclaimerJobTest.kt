/*
 * Checks that a car session started for a version the config marks as deprecated pushes the update
 * disclaimer screen. Class-level setup publishes the rewritten config before the test runs. The
 * test then builds the car app service, gives the test car context a handshake at the latest API
 * level and resumes the session. Finally it polls the screen manager until a disclaimer screen has
 * been pushed and checks its title.
 */
package nl.talririx.services.car

import android.Manifest
import android.content.Intent
import androidx.car.app.HandshakeInfo
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.car.screens.UpdateDisclaimerScreen
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.config.ConfigServer
import testing.PaidPro

/** The app config names this version deprecated: the car's session shows the update disclaimer over its map. */
@RunWith(RobolectricTestRunner::class)
class CarUpdateDisclaimerJobTest {
    companion object {
        /** Before the app starts (and fetches its config), the config back end publishes this version (14.0) as deprecated. */
        @BeforeClass
        @JvmStatic
        fun deprecateThisVersion() {
            val config = String(Files.readAllBytes(ConfigServer.DOCUMENT.toPath()))
            // The replace only matches a deprecated_version written as an empty string with
            // exactly one space after the colon. Any other spelling in the document is published
            // unchanged.
            ConfigServer.publish(config.replace("\"deprecated_version\": \"\"", "\"deprecated_version\": \"14.0\""))
        }
    }

    @Test
    fun aDeprecatedVersionShowsTheUpdateDisclaimerOnTheCar() {
        val app = RuntimeEnvironment.getApplication()
        val carContext = TestCarContext.createCarContext(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(BaseCarAppService::class.java).create().get()
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        val screens = carContext.getCarService(TestScreenManager::class.java)

        // The disclaimer may be pushed some time after the session reaches RESUMED, so this polls.
        // screensPushed keeps every pushed screen in order, so the disclaimer is found even if
        // another screen is on top. On the next line, single fails the test if the disclaimer was
        // pushed more than once.
        PaidPro.waitFor { screens.screensPushed.any { it is UpdateDisclaimerScreen } }
        val disclaimer = screens.screensPushed.single { it is UpdateDisclaimerScreen }.onGetTemplate() as LongMessageTemplate
        assertEquals(app.getString(R.string.update_aa_title), disclaimer.title.toString())
    }
}
