package composables.settings.sound

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.dash.InAppPurchaseUtil
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import elbenia.ElbeNiaViewModel
import nightmode.text.ElbeNiaSelectHandler
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.models.data.config.Ext
import nl.talririx.models.enums.SoundPacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.elbenia.SoundPackServer
import java.io.File

/**
 * Sound packs: choosing a bought pack that is not on the phone yet in the speech and sound pack settings
 * downloads it from the sound-pack server, unpacks its files and records its version.
 */
@RunWith(RobolectricTestRunner::class)
class SoundPackDownloadJobTest {

    @Test
    fun aBoughtPackIsDownloadedWhenChosen() {
        val context = RuntimeEnvironment.getApplication()
        SoundPackServer.start(context.getString(R.string.url_elbenia))
        SoundPackServer.publish("packs/jebroer.zip", mapOf("info.json" to "{}".toByteArray(), "speed_trap.mp3" to ByteArray(64) { it.toByte() }))
        // The app config names the pack's file and version (ConfigLaunchTask stores its "ext" so); the user bought it.
        PreferenceKeys.configExt.putString(context, Gson().toJson(listOf(Ext(SoundPacks.JE_BROER.iapIdentifier, "packs/jebroer.zip", "2"))))
        InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.JE_BROER, true)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        ElbeNiaSelectHandler(1, provider.get(SpeechAndSoundPacksViewModel::class.java), provider.get(ElbeNiaViewModel::class.java))
            .invoke(SoundPacks.JE_BROER)

        val deadline = System.currentTimeMillis() + 10_000
        while (SoundPacks.JE_BROER.getCurrentVersion(context) != "2" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("2", SoundPacks.JE_BROER.getCurrentVersion(context))
        assertTrue(File(context.filesDir, "jebroer/speed_trap.mp3").isFile)
    }
}
