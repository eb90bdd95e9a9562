package composables.settings.sound

import androidx.lifecycle.ViewModelProvider
import app.settings5.PreferenceKeys
import elbenia.ElbeNiaViewModel
import nightmode.text.ElbeNiaSelectHandler
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.models.data.purchase.Product
import nl.talririx.models.enums.SoundPacks
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rge.tech.usuarios.R
import standin.elbenia.SoundPackServer
import testing.PaidPro
import java.io.File

/**
 * Sound packs: choosing a pack the user has not bought in the speech and sound pack settings and buying it (the
 * pack dialog's button) records the purchase, then downloads the pack from the sound-pack server, unpacks its files
 * and records its version.
 */
@RunWith(RobolectricTestRunner::class)
class SoundPackDownloadJobTest {

    @Test
    fun aChosenPackIsBoughtAndDownloaded() {
        val context = RuntimeEnvironment.getApplication()
        SoundPackServer.start(context.getString(R.string.url_elbenia))
        SoundPackServer.publish("packs/jebroer.zip", mapOf("info.json" to "{}".toByteArray(), "speed_trap.mp3" to ByteArray(64) { it.toByte() }))
        // The app config that the app downloads as it starts (the config stand-in's document) names the pack's file
        // and version; the user pays in the store.
        PaidPro.waitFor { PreferenceKeys.configExt.getString(context).orEmpty().contains(SoundPacks.JE_BROER.iapIdentifier!!) }
        PaidPro.pay(context, Product.ELBENIA_JEBROER, null)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        val packs = provider.get(SpeechAndSoundPacksViewModel::class.java)
        val dialog = provider.get(ElbeNiaViewModel::class.java)
        ElbeNiaSelectHandler(1, packs, dialog).invoke(SoundPacks.JE_BROER)
        dialog.showBanner(activity)

        PaidPro.waitFor { SoundPacks.JE_BROER.getCurrentVersion(context) == "2" }
        assertTrue(File(context.filesDir, "jebroer/speed_trap.mp3").isFile)
        assertTrue(packs.loadPurchasedSoundPacks().contains(SoundPacks.JE_BROER))
    }
}
