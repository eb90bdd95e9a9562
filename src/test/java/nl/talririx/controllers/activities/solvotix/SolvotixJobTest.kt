package nl.talririx.controllers.activities.solvotix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.solvotix.SolvotixServer
import testing.ComposeScreen
import testing.PaidPro
import java.util.concurrent.TimeUnit

/**
 * Job 56 (Solvotix): a Pro Plus user opens Solvotix from the menu, photographs a traffic ticket with the camera and
 * uploads it: the ticket back end gets the picture, and the app opens the case page it answers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SolvotixJobTest {
    @Test
    fun aTicketPhotoIsUploaded() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        SolvotixServer.start(context.getString(R.string.url_solvotix_production))
        PaidPro.restore(context, "plus")
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.menu_solvotix))
        val solvotix = Robolectric.buildActivity(SolvotixActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        fun tap() {
            solvotix.findViewById<View>(R.id.ticketActionButton).performClick()
            // the next screen slides in
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }

        tap() // learn more: continue
        tap() // take the picture: the camera app
        val camera = shadowOf(solvotix).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // the camera writes its photo to the file it was given
        val photo = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name.startsWith("ticket_") }
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(solvotix).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        tap() // upload

        PaidPro.waitFor { SolvotixServer.tickets().size == 1 }
        // the case page the back end answers is opened
        val opened = ArrayList<Intent>()
        PaidPro.waitFor { opened += generateSequence { shadowOf(solvotix).nextStartedActivity }; opened.any { it.dataString == "http://127.0.0.1:8080/solvotix_production/cases/1" } }
    }
}
