/*
 * Shows the settings screens in Compose and returns RESULT_OK with a settingsFinished extra to
 * whatever started the activity. The launching intent's extras, and those of any later intent, are
 * handed to SettingsViewModel as a navigation request. A DriveStateBus subscription switches
 * auto-close on while the drive state is DRIVING. From then on, every user interaction restarts a
 * 15-second timer that finishes the activity. SettingsRoot creates the screen's view models with
 * hiltViewModel and passes them into a user-pin bottom sheet that hosts the settings content, with
 * a toast overlay driven by the settings view model's toastEvents flow.
 */
package nl.talririx.controllers.activities.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.UserPinViewModel
import app.config2.ReportCache
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.util3.overrideTransition
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.pro.presentation.TelveMexActivity
import rge.tech.usuarios.R
import settings.SettingsViewModel
import settings.compose.SettingsActivityContent
import app.settings.extra.SettingsViewModel as AdvancedSettingsViewModel
import app.settings.alerts.SettingsTransitions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import autostart.AutoStartViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.UserPinBottomSheet
import app.composables2.DisabledCountriesViewModel
import settings.compose.AnimatedSettingsLambda
import settings.compose.SettingsItemTapAction
import settings.compose.SettingsRootComposable
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.ui.dimens.LocalDimensions
import app.menu.compose.DisabledSpeedCamsViewModel
import elbenia.ElbeNiaViewModel
import settings.warnings.WarningsSettingsViewModel

/** What the settings screens ask of the activity: close the settings, or open the Pro offer. */
sealed interface SettingsAction {
    /**
     * Handled by finish(), so the caller still receives the settingsFinished result and the
     * slide-out animation.
     */
    data object Back : SettingsAction
    /**
     * Starts TelveMexActivity on top, and the settings stay open underneath it.
     */
    data object Upgrade : SettingsAction
}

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

    /**
     * The pending close timer. At most one runs, because startAutoCloseTimer cancels the previous
     * job before it launches a new one.
     */
    private var autoCloseJob: Job? = null

    /**
     * Holds whether the last drive-state event reported DRIVING. onUserInteraction reads it to
     * decide whether a touch restarts the timer.
     */
    private var autoCloseEnabled = false

    /**
     * Holds the drive-state subscription so onDestroy can clear it and stop callbacks from
     * reaching a destroyed activity.
     */
    private val disposables = SubscriptionManager()


    /**
     * Back and the auto-close timer both end here, so those paths give the caller RESULT_OK with
     * settingsFinished set to true.
     */
    override fun finish() {
        val returnIntent = Intent()
        returnIntent.putExtra("settingsFinished", true)
        // The result is set before super.finish() so that it is delivered to the caller.
        setResult(RESULT_OK, returnIntent)
        super.finish()
        // Applied after finish: the screen underneath stays still while this one slides out to the
        // bottom, the reverse of the slide-in set in onCreate.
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

        overrideTransition(
            this,
            R.anim.slide_in_bottom,
            R.anim.do_nothing
        )

        val extras = intent?.extras
        // The extras bundle is stored as is, and may be null. The settings view model uses it to
        // open a requested section.
        settingsViewModel.navigationRequest.value = extras

        val proHomeAfterClose = extras?.getBoolean("proHomeAfterClose", false)

        enableEdgeToEdge()

        setContent(null, composableLambdaInstance(1768267544, true, SettingsActivityContent(this, 0)) as @Composable () -> Unit)

        // Until the first drive-state event arrives, autoCloseEnabled stays false and no timer
        // runs.
        disposables.add(DriveStateBus.getBusDriveStateChanged().subscribe {
            onDriveStateChanged()
        })

        if (autoCloseEnabled) {
            startAutoCloseTimer()
        }
    }

    /**
     * The activity's own composition step, which SettingsActivityContent runs before the themed
     * settings content on every pass. Nothing in the activity's state waits on it (the settings'
     * effects run in SettingsRoot and its sheets), so it composes nothing.
     */
    @Composable
    fun SideEffects() {
    }

    /** Back closes the settings; Upgrade opens the Pro offer. */
    fun onSettingsAction(action: SettingsAction) {
        when (action) {
            SettingsAction.Back -> finish()
            SettingsAction.Upgrade -> startActivity(Intent(this, TelveMexActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a pending timer from calling finish on a destroyed activity.
        autoCloseJob?.cancel()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Link new intent data in case the user wanted to go directly to a specific portion of the
     * settings
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent without extras keeps the current navigation request instead of clearing it.
        if (intent.extras != null) {
            val extras = intent.extras
            settingsViewModel.navigationRequest.value = extras

            val proHomeAfterClose = extras?.getBoolean("proHomeAfterClose", false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the Pro status is current again after returning, for example
        // from TelveMexActivity.
        tripViewModel.refreshProStatus()
    }

    /**
     * While driving, each touch or key event restarts the countdown. The 15 s therefore measure
     * idle time, not time since driving began.
     */
    override fun onUserInteraction() {
        if (autoCloseEnabled) {
            startAutoCloseTimer()
        }
        super.onUserInteraction()
    }

    /** While driving, the settings close by themselves after 15 s without interaction. */
    private fun onDriveStateChanged() {
        // Any drive state other than DRIVING turns auto-close off and cancels the pending timer.
        autoCloseEnabled = ReportCache.driveState == DriveState.DRIVING
        if (autoCloseEnabled) {
            startAutoCloseTimer()
        } else {
            autoCloseJob?.cancel()
        }
    }

    private fun startAutoCloseTimer() {
        autoCloseJob?.cancel()
        // Launched on the main dispatcher so that finish() runs on the main thread.
        autoCloseJob = launchInScope(Dispatchers.Main) {
            delay(1_000 * 15) // 1000ms = 1s, and we'll do 15s before auto closing
            finish()
        }
    }

    // endregion
}
// endregion

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsRoot(modifier: Modifier?, onAction: (SettingsAction) -> Unit) {

    // The view models are obtained once here and passed down, so the bottom sheet and the settings
    // content work on the same instances.
    val elbeNiaViewModel: ElbeNiaViewModel = hiltViewModel()
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    val warningsSettingsViewModel = hiltViewModel<WarningsSettingsViewModel>()
    val appIconViewModel = hiltViewModel<AppIconViewModel>()
    val customRouteBottomSheetViewModel = hiltViewModel<CustomRouteBottomSheetViewModel>()
    val customRouteBottomSheetViewModel2 = hiltViewModel<SpeedPickerBottomSheetViewModel>()
    val confirmationDialogViewModel = hiltViewModel<ConfirmationDialogViewModel>()
    val unlockExtraDialogViewModel = hiltViewModel<UnlockExtraDialogViewModel>()
    val userPinViewModel = hiltViewModel<UserPinViewModel>()
    val userPinConfirmSelectionDialogViewModel = hiltViewModel<UserPinConfirmSelectionDialogViewModel>()
    val disabledCountriesViewModel = hiltViewModel<DisabledCountriesViewModel>()
    val disabledSpeedCamsViewModel = hiltViewModel<DisabledSpeedCamsViewModel>()
    val mapStyleViewModel = hiltViewModel<MapStyleViewModel>()
    val advancedSettingsViewModel = hiltViewModel<AdvancedSettingsViewModel>()
    val autoStartViewModel = hiltViewModel<AutoStartViewModel>()

    // A non-null toast value shows the toast below, and null hides it with the exit transition.
    val toastState = settingsViewModel.toastEvents.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
    ) {
        // Keyed on onAction, so the wrapper is rebuilt only when the callback changes, not on
        // every recomposition.
        val tapAction = remember(onAction) { SettingsItemTapAction(onAction) }
        // The bottom sheet wraps all the settings content, which is passed in as its last
        // composable argument together with every view model it needs.
        UserPinBottomSheet(
            Modifier,
            userPinViewModel,
            userPinConfirmSelectionDialogViewModel,
            tapAction as () -> Unit,
            {},
            rememberComposableLambda(
                -1055601515,
                true,
                SettingsRootComposable(
                    disabledCountriesViewModel,
                    disabledSpeedCamsViewModel,
                    elbeNiaViewModel,
                    onAction,
                    advancedSettingsViewModel,
                    autoStartViewModel,
                    appIconViewModel,
                    customRouteBottomSheetViewModel,
                    mapStyleViewModel,
                    customRouteBottomSheetViewModel2,
                    userPinViewModel,
                    settingsViewModel,
                    confirmationDialogViewModel,
                    unlockExtraDialogViewModel,
                    userPinConfirmSelectionDialogViewModel,
                    warningsSettingsViewModel,
                )
            ) as @Composable () -> Unit,
        )
        // Shown at the bottom edge while the settings view model holds a value
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = LocalDimensions.current.spacing.bottomOffset),
        ) {
            // AnimatedSettingsLambda reads the same toastState to draw the message, while
            // SettingsTransitions supplies the enter and exit animations.
            AnimatedVisibility(
                visible = toastState.value != null,
                enter = SettingsTransitions.enterTransition(),
                exit = SettingsTransitions.exitTransition(),
                content = AnimatedSettingsLambda(toastState).content,
            )
        }
    }
}
