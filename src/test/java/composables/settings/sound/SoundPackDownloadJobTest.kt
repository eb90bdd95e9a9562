package composables.settings.sound

import app.settings5.PreferenceKeys
import nl.talririx.controllers.activities.settings.SettingsActivityTest
import nl.talririx.models.data.purchase.Product
import nl.talririx.models.enums.SoundPacks
import org.junit.Assert.assertTrue
import org.junit.Test
import rge.tech.usuarios.R
import standin.elbenia.SoundPackServer
import testing.ComposeScreen
import testing.PaidPro
import java.io.File

/**
 * Sound packs: the known user's speech and sound pack settings (from the main screen's footer) offer a pack the user
 * has not bought; its banner opens the pack's dialog, whose buy button records the purchase, then downloads the pack
 * from the sound-pack server, unpacks its files and records its version.
 */
class SoundPackDownloadJobTest : SettingsActivityTest() {

    @Test
    fun aChosenPackIsBoughtAndDownloaded() {
        SoundPackServer.start(app.getString(R.string.url_elbenia))
        SoundPackServer.publish("packs/jebroer.zip", mapOf("info.json" to "{}".toByteArray(), "speed_trap.mp3" to ByteArray(64) { it.toByte() }))
        // The app config that the app downloads as it starts (the config stand-in's document) names the pack's file
        // and version; the user pays in the store.
        PaidPro.waitFor { PreferenceKeys.configExt.getString(app).orEmpty().contains(SoundPacks.JE_BROER.iapIdentifier!!) }
        PaidPro.pay(app, Product.ELBENIA_JEBROER, null)

        val screen = open(R.string.speech_and_soundpacks)
        ComposeScreen.click(screen, SoundPacks.JE_BROER.getName(app))
        ComposeScreen.click(screen, app.getString(R.string.sound_pack_dialog_cost, SoundPacks.JE_BROER.getLastKnownPrice(app)))

        PaidPro.waitFor { SoundPacks.JE_BROER.getCurrentVersion(app) == "2" }
        assertTrue(File(app.filesDir, "jebroer/speed_trap.mp3").isFile)
    }
}
