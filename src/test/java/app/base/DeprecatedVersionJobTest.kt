package app.base

import android.content.Intent
import nl.talririx.fmx.activities.main.MainActivity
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
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import java.nio.file.Files

/** The app config names this version deprecated: the phone's main screen asks to update, and its button opens the store. */
@RunWith(RobolectricTestRunner::class)
class DeprecatedVersionJobTest {
    companion object {
        /** Before the app starts (and fetches its config), the config back end publishes this version (14.0) as deprecated. */
        @BeforeClass
        @JvmStatic
        fun deprecateThisVersion() {
            val config = String(Files.readAllBytes(ConfigServer.DOCUMENT.toPath()))
            ConfigServer.publish(config.replace("\"deprecated_version\": \"\"", "\"deprecated_version\": \"14.0\""))
        }
    }

    @Test
    fun aDeprecatedVersionAsksForTheUpdateOnTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        PaidPro.waitFor { app.getString(R.string.app_update_dialog_title) in ComposeScreen.texts(main) }
        ComposeScreen.click(main, app.getString(R.string.common_update_now))
        val store = generateSequence { shadowOf(main).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        assertEquals(app.getString(R.string.url_play_store_app), store.dataString)
    }
}
