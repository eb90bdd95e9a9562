/*
 * Gives Compose-based activities, which have no Hilt injection, the same lifecycle as
 * BaseActivity: they finish on a global auto-close or service stop, leave Crashlytics breadcrumbs,
 * show the sound-off popup on volume keys and re-register as the current activity in onResume. The
 * global subscription is made only when eventBusEnabled is true, so appEventSubscription is
 * nullable and onPause handles both cases. The paused flag links onPause, onResume and
 * onMultiWindowModeChanged. The other helpers keep the screen on while a composable is shown, and
 * tie the status bar icon color to the dark theme flow.
 */
package nl.talririx.controllers.activities.base

import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import java.lang.ref.WeakReference
import app.log2.AppLog
import app.logging.LogTags
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.models.eventbuses.AppEventBus
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.lifecycle.observer.FlowObserver
import app.permissions.PermissionChecker
import app.config2.ReportCache
import rge.tech.usuarios.R
import screen.OrientationUtils
import app.settings5.AppPreferences
import app.settings5.FeatureFlags
import app.settings5.SoundOffPopupController
import app.util3.overrideTransition

abstract class BaseComponentActivity : ComponentActivity() {
    private val subscriptions = SubscriptionManager()
    private val extraSubscriptions = mutableListOf<EventBusLifecycleOwner>()
    private var appEventSubscription: EventBusLifecycleOwner? = null
    private var paused = false
    private lateinit var soundOffPopupController: SoundOffPopupController

    /**
     * Read once in onCreate; a subclass returning false gets no global subscription, so it will
     * not finish itself on app auto-close or service stop.
     */
    open val eventBusEnabled: Boolean = true

    @Composable
    @JvmName("keepScreenOn")
    fun KeepScreenOn() {
        val currentView = LocalView.current
        // The Unit key runs the effect once when the composable enters composition; onDispose
        // turns keepScreenOn off again when it leaves.
        DisposableEffect(Unit) {
            currentView.keepScreenOn = true
            onDispose {
                currentView.keepScreenOn = false
            }
        }
    }

    fun observeDarkTheme() {
        val flow = DarkThemeFlow.darkThemeFlow
        // Hands the dark theme flow to FlowObserver with ON_START and ON_STOP events; each value
        // sets light icons when the theme is not dark, e.g. false gives light icons.
        FlowObserver(lifecycle, flow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { isDarkTheme ->
            setLightStatusBarIcons(!isDarkTheme)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        overrideTransition(this, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        super.onCreate(savedInstanceState)
        // The subscription and its later cleanup are skipped entirely when the subclass turns the
        // event bus off.
        if (eventBusEnabled) {
            val onGlobalEventSubscription = AppEventBus.busGlobalEvent().subscribe { if (it == AppEventBus.GlobalAppEvent.APP_AUTO_CLOSED || it == AppEventBus.GlobalAppEvent.SERVICE_STOPPED) { finish(); subscriptions.clear() } }
            subscriptions.add(onGlobalEventSubscription)
            appEventSubscription = onGlobalEventSubscription
        }
        soundOffPopupController = SoundOffPopupController(this)

        val log = "Screen orientation isPortrait: ${OrientationUtils.isPortrait(this)} with requestedOrientation: $requestedOrientation"

        LogTags.autostartLog.info("[BaseActivity] $log")
        AppLog.debugTagged("BaseActivity", log)
        FirebaseCrashlytics.getInstance().log("[onCreate] $localClassName")
    }

    public override fun onDestroy() {
        // The reference is cleared only if it still points here, so a newer resumed activity keeps
        // its entry.
        if (TalririxApplication.currentActivity() == this) {
            TalririxApplication.currentActivityRef = null
        }
        subscriptions.clear()
        FirebaseCrashlytics.getInstance().log("[onDestroy] $localClassName")
        super.onDestroy()
    }

    /**
     * Shows the sound-off popup when the user hits a volume key.
     *
     * @param keyCode we are looking for volume up/down keys
     */
    final override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            soundOffPopupController.showDialog("volume button")
        }
        return super.onKeyDown(keyCode, event)
    }

    final override fun onMultiWindowModeChanged(
        isInMultiWindowMode: Boolean,
        newConfig: Configuration
    ) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        if (!FeatureFlags.multiWindowChecked) {
            FeatureFlags.multiWindowChecked = true
        }
        FeatureFlags.inMultiWindowMode = isInMultiWindowMode
        // A paused activity that is still visible in multi-window mode gets onResume called again,
        // which reapplies the resume-time state and resets paused.
        if (isInMultiWindowMode && paused) {
            onResume()
        }
    }

    final override fun onPause() {
        // Guarded by paused, so onInjected(true) runs only on the first pause after a resume.
        if (!paused) {
            (application as TalririxApplication).onInjected(true)
        }
        // The property is copied to a local so the null check allows a smart cast.
        val eventSubscription = appEventSubscription
        if (eventSubscription != null) {
            subscriptions.clearExcept(eventSubscription, *extraSubscriptions.toTypedArray())
        } else {
            // With the event bus off there is no global subscription to keep, so only the subclass
            // extras survive the pause.
            subscriptions.clearExcept(*extraSubscriptions.toTypedArray())
        }
        paused = true
        FirebaseCrashlytics.getInstance().log("[onPause] $localClassName")
        soundOffPopupController.dismiss()
        super.onPause()
    }

    @CallSuper
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onResume() {
        super.onResume()
        paused = false
        // The volume keys control the alarm stream while the alarm stream is forced, and the music stream
        // otherwise.
        volumeControlStream = if (AppPreferences.getBooleanPref(this, AppPreferences.forceAlarmStream)) {
            AudioManager.STREAM_ALARM
        } else {
            AudioManager.STREAM_MUSIC
        }
        (application as TalririxApplication).onInjected(false)
        // A weak reference, so the application's static field does not keep this activity alive.
        TalririxApplication.currentActivityRef = WeakReference(this)
        // Re-sends the cached report flag to both the night-mode bus and the dark theme flow on
        // every resume.
        NightmodeBus.getBusNightmodeActive().post(ReportCache.isReported)
        DarkThemeFlow.update(ReportCache.isReported)
        FirebaseCrashlytics.getInstance().setCustomKey("last_activity", localClassName)
        FirebaseCrashlytics.getInstance().log("[onResume] $localClassName")
    }

    /**
     * Sets the light status bar appearance on newer API levels and the light status bar flag on older ones from light.
     */
    fun setLightStatusBarIcons(light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = light
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Only the light-status bit in the mask is changed; passing 0 clears it.
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Sets or clears the light-status flag from light and leaves the other flags as
            // they are.
            val flags = if (light) {
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // For example, flags holding LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR keep only
                // LAYOUT_FULLSCREEN, because the inverted mask clears just that one bit.
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window.decorView.systemUiVisibility = flags
        }
    }
}
