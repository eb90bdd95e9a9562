/*
 * Drives the app from a finished onboarding through the launcher to the main screen, then imitates
 * the user: a touch on the dashboard's animated smiley, the picker's picture option, the library
 * entry of the source dialog, a picture handed back as the library's result, and the crop screen's
 * save. Each screen is built by hand from the intent that the previous one started, and each
 * result is handed back to the main activity through its shadow. The private helpers find the
 * smiley view in the view tree and advance the main looper's clock.
 */
package dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.rive.runtime.kotlin.RiveAnimationView
import nl.talririx.controllers.activities.cropimage.CropImageActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.PaidPro
import java.io.File
import java.time.Duration

/**
 * The dashboard's smiley as the driver's own picture (Pro): a tap on the smiley opens its picker, the picture option
 * the choice of source, the library's picture goes through the crop screen, and the cropped square is the dashboard's
 * smiley and is stored. Without the base service the main sheet's route suggestion loads (an endless shimmer), so
 * frames run only as the clock advances.
 */
@RunWith(RobolectricTestRunner::class)
class SmileyPictureJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Puts Robolectric's choreographer back to unpaused, whatever state the run left it in, so
     * that state does not carry over into later tests in the same process.
     */
    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aLibraryPictureCroppedOnTheCropScreenIsTheDashboardsSmiley() {
        // The provider must be in place before the app first asks for its key store.
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(app)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // With onboarding marked finished, the launcher starts the main screen rather than
        // onboarding again.
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // The main activity is built from the exact intent the launcher started, so it sees the
        // same extras and action.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()

        // the dashboard tab, and a tap on its smiley
        main.binding.footerInclude.dashboardTabButton.performClick()
        var smiley: View? = null
        // The smiley is the first animation view in the window's tree, and it may not be laid out
        // at once, so the lookup is repeated inside the wait.
        assertTrue("no smiley", waitFor { smiley = find(main.window.decorView); smiley?.isShown == true })
        val time = SystemClock.uptimeMillis()
        // Down and up share one down time and land on the same point 50 ms apart, which reads as a
        // tap rather than a drag.
        smiley!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        smiley!!.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle(1000)

        // the picker's picture option, then the library
        ComposeScreen.click(main, app.getString(R.string.smiley_picker_custom))
        var options: AlertDialog? = null
        assertTrue("no picture options", waitFor { options = ShadowDialog.getLatestDialog() as? AlertDialog; options?.isShowing == true })
        // The first list entry must be the library option, since the click below picks position 0.
        assertEquals(app.getString(R.string.pick_from_library), options!!.listView.adapter.getItem(0))
        options!!.listView.performItemClick(null, 0, 0)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // the library hands a 300 x 200 picture; the crop screen opens on it and saves its square
        val picture = File(app.cacheDir, "holiday.png")
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the picker's request a file URI to a real 300 by 200 PNG, so the crop screen has a
        // non-square picture to work on.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle(100)
        val cropStart = shadowOf(main).nextStartedActivityForResult
        // The crop screen is built from the intent the main screen started for a result, and its
        // result is passed back to the main screen by hand.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropStart.intent).setup().get()
        crop.findViewById<View>(R.id.crop_save_btn).performClick()
        assertTrue("not cropped", waitFor { crop.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(main).receiveResult(cropStart.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)

        assertTrue("no picture: " + ComposeScreen.texts(main), waitFor { ComposeScreen.texts(main).contains("smiley picture") })
        val stored = BitmapFactory.decodeFile(File(app.filesDir, "fm_smiley.png").path)
        // The 300 by 200 source only yields equal sides if the crop was saved as a square.
        assertEquals(stored.width, stored.height)
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first animation view found, or null.
     */
    private fun find(view: View): RiveAnimationView? = view as? RiveAnimationView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /**
     * Advances the main looper's clock by the given time and runs every task that becomes due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Checks the condition before each round and returns false after 10 s of wall time. Each round
     * sleeps at least 20 ms, so at most about 500 rounds fit, advancing the looper's clock by up
     * to about 50 s.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            idle(100)
        }
        return true
    }
}
