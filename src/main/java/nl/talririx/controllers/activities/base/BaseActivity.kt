/*
 * Provides the shared lifecycle for Hilt-injected activities: each activity finishes itself when
 * the global app bus reports an auto-close or service stop, and it leaves Crashlytics breadcrumbs
 * at each lifecycle step. onCreate adds that global subscription to subscriptions and also keeps
 * it in appEventSubscription, so onPause can drop every other subscription while keeping that one
 * and extraSubscriptions. onResume and onPause share the paused flag with
 * onMultiWindowModeChanged. onResume also registers the activity as the application's current
 * activity, picks the volume stream and re-posts the night-mode state. The remaining methods are
 * helpers for status bar styling and an attribution dialog.
 */
package nl.talririx.controllers.activities.base

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog4.InfoDialog
import dorneDor.DorneDorAction
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.log2.AppLog
import org.slf4j.Logger
import app.logging.LogTags
import nl.talririx.AbstractApplication
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.models.eventbuses.AppEventBus
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.permissions.PermissionChecker
import app.config2.ReportCache
import rge.tech.usuarios.R
import app.databinding.ActionPanelBinding
import screen.OrientationUtils
import app.settings5.AppPreferences
import app.settings5.FeatureFlags
import app.settings5.SoundOffPopupController
import app.util3.overrideTransition
import app.base.DeprecatedVersionObserver
import app.preferences.ext.dataStore

abstract class BaseActivity : Hilt_BaseActivity() {
    /**
     * Holds every event-bus subscription of this activity; onPause clears all but the kept ones,
     * and onDestroy and the global close handler clear everything.
     */
    val subscriptions = SubscriptionManager()
    /**
     * Subclasses add subscriptions here that must survive onPause; they are still cleared in
     * onDestroy.
     */
    val extraSubscriptions = mutableListOf<EventBusLifecycleOwner>()
    /**
     * Set in onCreate; onPause reads it, so onPause must not run before onCreate.
     */
    lateinit var appEventSubscription: EventBusLifecycleOwner
    /**
     * True between onPause and the next onResume; it stops onPause from calling onInjected(true)
     * twice in a row and tells onMultiWindowModeChanged that a resume is needed.
     */
    var paused = false
    private var wasCreated = false
    /**
     * Created in onCreate and used by onKeyDown and onPause, both of which expect onCreate to have
     * run first.
     */
    private lateinit var soundOffPopupController: SoundOffPopupController

    @Inject
    lateinit var logger: Logger

    /** The app's core preferences; DeprecatedVersionObserver reads the deprecated version there. */
    val corePreferencesRepository by lazy { app.preferences.ext.AppPreferences(dataStore) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the slide-in and slide-out-bottom animations before the activity is created.
        overrideTransition(this, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        super.onCreate(savedInstanceState)
        // The handler finishes the activity when the app closes. The subscription is stored in appEventSubscription so onPause
        // keeps it while dropping the other subscriptions.
        val onGlobalEventSubscription = AppEventBus.busGlobalEvent().subscribe { if (it == AppEventBus.GlobalAppEvent.APP_AUTO_CLOSED || it == AppEventBus.GlobalAppEvent.SERVICE_STOPPED) { finish(); subscriptions.clear() } }
        subscriptions.add(onGlobalEventSubscription)
        appEventSubscription = onGlobalEventSubscription
        soundOffPopupController = SoundOffPopupController(this)

        val log = "Screen orientation isPortrait: ${OrientationUtils.isPortrait(this)} with requestedOrientation: $requestedOrientation"

        LogTags.autostartLog.info("[BaseActivity] $log")
        AppLog.debugTagged("BaseActivity", log)
        FirebaseCrashlytics.getInstance().log("[onCreate] $localClassName")
        // lifecycleScope cancels this coroutine when the activity is destroyed. Dispatched (not immediate), so the dialog's setContent follows the subclass's own content even when the stored version comes at once.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            DeprecatedVersionObserver(this@BaseActivity).observe()
        }
    }

    public override fun onDestroy() {
        // The reference is cleared only if it still points here, so destroying an older activity
        // after a newer one has resumed keeps the newer reference.
        if (TalririxApplication.currentActivity() == this) {
            TalririxApplication.currentActivityRef = null
        }
        // Clears the kept global subscription too, so a destroyed activity no longer reacts to
        // close events.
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
        // The popup is only an addition: the key still reaches super, so the volume changes on the
        // stream picked in onResume.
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
        // Records once that a multi-window change has been seen; later calls only update
        // inMultiWindowMode.
        if (!FeatureFlags.multiWindowChecked) {
            FeatureFlags.multiWindowChecked = true
        }
        FeatureFlags.inMultiWindowMode = isInMultiWindowMode
        // In multi-window mode an activity can stay visible while paused, so onResume is called
        // here to run the resume-time work (current activity, volume stream, night mode) again and
        // to reset paused.
        if (isInMultiWindowMode && paused) {
            onResume()
        }
    }

    public override fun onPause() {
        // Guarded by paused, so onInjected(true) runs only on the first pause after a resume, even
        // if onPause is reached again.
        if (!paused) {
            (application as AbstractApplication).onInjected(true)
        }
        val subscriptionsToKeep = mutableListOf<EventBusLifecycleOwner>()
        subscriptionsToKeep.add(appEventSubscription)
        subscriptionsToKeep.addAll(extraSubscriptions)
        // Removes every subscription except the global close handler and the subclass extras, so a
        // paused activity can still finish on app close.
        subscriptions.clearExcept(*subscriptionsToKeep.toTypedArray())
        paused = true
        FirebaseCrashlytics.getInstance().log("[onPause] $localClassName")
        // Dismisses the popup so it does not outlive the visible activity.
        soundOffPopupController.dismiss()
        super.onPause()
    }

    /**
     * Subclasses that override this must call super, or PermissionChecker never sees the result.
     */
    @CallSuper
    public override fun onRequestPermissionsResult(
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
        volumeControlStream = if (AppPreferences.getBooleanPref(
                this,
                AppPreferences.forceAlarmStream
            )
        ) AudioManager.STREAM_ALARM else AudioManager.STREAM_MUSIC
        (application as AbstractApplication).onInjected(false)
        // A weak reference, so the application's static reference does not keep a destroyed
        // activity in memory.
        TalririxApplication.currentActivityRef = WeakReference(this)
        // The cached report flag is re-sent to both the night-mode bus and the dark theme flow on
        // every resume, so listeners get the current value again.
        NightmodeBus.getBusNightmodeActive().post(ReportCache.isReported)
        DarkThemeFlow.update(ReportCache.isReported)
        FirebaseCrashlytics.getInstance().setCustomKey("last_activity", localClassName)
        FirebaseCrashlytics.getInstance().log("[onResume] $localClassName")
    }

    fun showOsmAttributionDialog(view: View) {
        val context = view.context
        val title = view.context.getString(R.string.powered_by_openstreetmap_description)
        val confirm = view.context.getString(R.string.more_information)
        val secondary = view.context.getString(R.string.close)
        // Passes the clicked view and the value 1 to the action that runs on confirm.
        val listener = DorneDorAction(view, 1)
        val binding = ActionPanelBinding.inflate(LayoutInflater.from(context))
        // The dialog shows the OpenStreetMap description as its title, a confirm button and a
        // visible close button; the confirm button runs the listener.
        InfoDialog(context, binding).apply {
            this.title = title
            primaryText = confirm
            secondaryText = secondary
            onConfirm = listener
            showSecondary = true
        }.show()
    }

    /**
     * Switches the status bar between light and dark icons, depending on the API level.
     *
     * @param light : true/false if a light theme is to be applied
     */
    fun setLightStatusBars(light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = light
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Only the bit in the mask is changed: light passes the light-status bit and sets it,
            // while false passes 0 and clears it, leaving other appearance bits alone.
            window.decorView.windowInsetsController?.setSystemBarsAppearance(if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            // This replaces all visibility flags: light gives LIGHT_STATUS_BAR or
            // LAYOUT_FULLSCREEN, otherwise only LAYOUT_FULLSCREEN, so any other flag set earlier
            // is cleared.
            window.decorView.systemUiVisibility = if (light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Make the status bar transparent.
     */
    fun makeStatusBarTransparent() {
        val decor = window
        decor.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The window must draw the system bar backgrounds for the status bar color set below to
        // take effect.
        decor.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Overwrites every visibility flag, which also clears a light-status flag set by
        // setLightStatusBars.
        decor.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decor.statusBarColor = Color.TRANSPARENT
    }
}
