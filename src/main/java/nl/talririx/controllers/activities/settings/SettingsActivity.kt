package nl.talririx.controllers.activities.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.UserPinViewModel
import app.core.coroutines.launchInScope
import app.util3.overrideTransition
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import rge.tech.usuarios.R
import settings.SettingsViewModel
import settings.compose.SettingsActivityContent

// region ================== CLASS / ACTIVITY ====================
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    // region -------------------- Vars --------------------
    /**
     * ViewModel providing this activity with all the data required
     */
    private val settingsViewModel by viewModels<SettingsViewModel>()

    private val sessionViewModel by viewModels<AppIconViewModel>()

    private val tripViewModel by viewModels<UserPinViewModel>()

    private var autoCloseJob: Job? = null

    private var autoCloseEnabled = false


    override fun finish() {
        val returnIntent = Intent()
        returnIntent.putExtra("settingsFinished", true)
        // The result must be set before super.finish() for the caller to receive
        // "settingsFinished"; auto-close also goes through here.
        setResult(RESULT_OK, returnIntent)
        super.finish()
        overrideTransition(
            this,
            R.anim.do_nothing,
            R.anim.slide_out_bottom
        )
    }

    // endregion

    // region -------------------- Methods --------------------

    /**
     * Must be overriden to instantiate and link the full composed layout
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // always first

        // Slides in from the bottom, mirroring the exit in finish().
        overrideTransition(
            this,
            R.anim.slide_in_bottom,
            R.anim.do_nothing
        )

        val extras = intent?.extras
        // Extras are null when the activity is started without any.
        settingsViewModel.navigationRequest.value = extras

        val proHomeAfterClose = extras?.getBoolean("proHomeAfterClose", false)

        setupWindow()

        setContent {
            SettingsActivityContent(
                activity = this
            )
        }

        disposables.add(DriveStateBus.busDriveStateChanged.subscribe {
            onDriveStateChanged()
        })

        if (autoCloseEnabled) {
            startAutoCloseTimer()
        }
    }

    override fun onDestroy() {
        // Cancel a pending auto-close so finish() is not called after destruction.
        autoCloseJob?.cancel()
        super.onDestroy()
    }

    /**
     * Link new intent data in case the user wanted to go directly to a specific portion of the
     * settings
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A new intent without extras keeps the current navigation request.
        if (intent.extras != null) {
            val extras = intent.extras
            settingsViewModel.navigationRequest.value = extras

            val proHomeAfterClose = extras?.getBoolean("proHomeAfterClose", false)
        }
    }

    override fun onResume() {
        super.onResume()

        val application = sessionViewModel.application
        MutableStateFlow(
            AppIconViewModel.State(sessionViewModel.proStatusRepository.getProStatus(application))
        ).value = AppIconViewModel.State(sessionViewModel.proStatusRepository.getProStatus(application))
        tripViewModel.refreshProStatus()
    }

    /**
     * Any touch or key restarts the countdown before the event is dispatched.
     */
    override fun onUserInteraction() {
        if (autoCloseEnabled) {
            startAutoCloseTimer()
        }
        super.onUserInteraction()
    }

    private fun startAutoCloseTimer() {
        // Cancelling the previous job keeps a single countdown running, so each call restarts the
        // full 15 seconds instead of stacking timers.
        autoCloseJob?.cancel()
        autoCloseJob = launchInScope(Dispatchers.Main) {
            // 1_000 * 15 = 15 000 ms, so the screen closes after 15 s without interaction.
            delay(1_000 * 15) // 1000ms = 1s, and we'll do 15s before auto closing
            finish()
        }
    }

    // endregion
}
// endregion
