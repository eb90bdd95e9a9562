package nl.talririx.whatsnew.controllers

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.whatsnew.util.WhatsNewPrefKeys
import com.squareup.picasso.PicassoProvider
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.whatsnew.WhatsNewConfigServer
import testing.PaidPro
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Job 3 of the shell, the server-driven what's new: the config the what's-new server publishes is fetched as the app
 * starts; when the map comes to the foreground it shows the item the user is eligible for, and the item's button
 * opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewDialogJobTest {
    companion object {
        /** Published before the app starts: the app fetches the config once, as its process starts. */
        @BeforeClass
        @JvmStatic
        fun publish() {
            val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
            WhatsNewConfigServer.publishImage("zones.png", image.toByteArray())
            WhatsNewConfigServer.publish(
                """[{"id":"zones","startDate":"2020-01-01T00:00:00Z","endDate":"2100-01-01T00:00:00Z","showAtFreshInstall":true,
                "title":{"en":"Parking zones"},"description":{"en":"Park in every zone"},
                "callToAction":{"label":{"en":"Show me"},"link":"https://example.com/zones"},
                "image":{"light":{"1x":"http://127.0.0.1:8080/whats_new_config/images/zones.png"}}}]"""
            )
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMapShowsThePublishedWhatsNew() {
        host.AndroidKeyStoreProvider.install()
        // Android creates the manifest's providers as the process starts (Picasso's hands it the context); the host doesn't
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // installed just now, by a user who has finished the onboarding
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        PaidPro.waitFor { "zones" in WhatsNewPrefKeys.whatsNewItemsKey.getString(app).orEmpty() }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val whatsNew = main.supportFragmentManager.findFragmentByTag("zones") as WhatsNewDialog
        assertTrue(whatsNew.dialog!!.isShowing)
        assertEquals("Parking zones", whatsNew.requireView().findViewById<TextView>(R.id.title).text.toString())

        whatsNew.requireView().findViewById<TextView>(R.id.continueBottom).performClick()
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://example.com/zones", opened?.dataString)
        assertTrue(whatsNew.dialog?.isShowing != true)
    }
}
