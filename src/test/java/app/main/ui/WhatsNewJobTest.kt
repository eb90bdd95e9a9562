package app.main.ui

import android.os.Looper
import android.view.View
import app.dialog6.ReportOnTwoWhatsNewDialog
import app.settings5.PreferenceKeys
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import kotlinx.coroutines.runBlocking
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmx.activities.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.PaidPro

/**
 * Job 3 of the shell: the map shows the what's-new item the user is eligible for (reports on the FM TWO, for a
 * user with a paired FM TWO) once; its Continue turns the device's report callout off.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMapShowsTheFmTwoReportsWhatsNewOnce() {
        host.AndroidKeyStoreProvider.install()
        // an FM TWO paired in an earlier run, and a user who has finished the onboarding
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation(macAddress = "C0:FF:EE:00:00:02", version = FMDeviceVersion.TWO))
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val whatsNew = main.supportFragmentManager.findFragmentByTag("ReportOnTwo") as ReportOnTwoWhatsNewDialog
        assertTrue(whatsNew.dialog!!.isShowing)
        assertTrue(PreferenceKeys.reportOnTwoWhatsNewShown.getBoolean(app))

        whatsNew.requireView().findViewById<View>(R.id.continueBottom).performClick()
        val store = EntryPointAccessors.fromApplication(app, EventSource::class.java).flow
        PaidPro.waitFor { !runBlocking { store.showReportOnFmTwoCallout.get() } && !whatsNew.isAdded }

        // the next start of the map shows it no more
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.supportFragmentManager.findFragmentByTag("ReportOnTwo") == null)
    }
}
