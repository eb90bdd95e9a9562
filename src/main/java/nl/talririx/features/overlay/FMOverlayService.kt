/*
 * Shows a floating speed overlay window through the StandOut window library and keeps it on
 * screen. createAndAttachView inflates and binds the layout, then subscribes to the max-speed,
 * real-time location and alerted-report buses; speed and limit updates flow into updateSpeedColor.
 * onTouchBody tells taps, which open an OverlayDialog, apart from drags, whose drop position is
 * saved per orientation once onMove has set the shared draggable flag; getParams reads those
 * positions when the window is opened again. snapToScreenBounds runs after every touch event and
 * configuration change, and onClose cancels the subscriptions and resets the window state.
 */
package nl.talririx.features.overlay

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.Job
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.OverlayBinding
import app.dialogs.OverlayDialog
import app.eventbus.SubscriptionManager
import app.location2.LocationStates
import app.log2.AppLog
import app.prefs.PrefKey
import app.config2.RoadInfo
import app.progress.ContextUtils
import app.progress.ScreenUtils
import app.core.coroutines.getLocalizedContext
import app.location3.GeoUtils

import kotlin.math.abs

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView

import rge.tech.usuarios.R

import wei.mark.standout.StandOutFlags
import wei.mark.standout.ui.Window

import wei.mark.standout.StandOutWindow

/**
 * Service to handle overlay dialogs to the user.
 */
class FMOverlayService : StandOutWindow() {

    /**
     * Holds the per-orientation position keys and the text sizing helper, shared by every
     * instance.
     */
    companion object {
        /**
         * Shared by every instance. onMove() sets it and onClose() clears it, and dropped positions are saved
         * on ACTION_UP only while it is true.
         */
        var draggable = false

        /**
         * Saved window origins, keyed by orientation and defaulting to 0. onTouchBody writes them
         * when a drag is released and getParams reads them.
         */
        val portraitXPref = PrefKey("pref_overlay_x_pos_portrait", 0)
        val portraitYPref = PrefKey("pref_overlay_y_pos_portrait", 0)
        val landscapeXPref = PrefKey("pref_overlay_x_pos_landscape", 0)
        val landscapeYPref = PrefKey("pref_overlay_y_pos_landscape", 0)

        /**
         * For example, "120" has three characters and gets the small size, while "80" gets the
         * large one. An empty string also gets the large size.
         */
        @JvmStatic
        fun setOverlayText(view: TextView, s: String) {
            // scale our text based on the number of characters
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (s.length > 2) view.resources.getDimension(R.dimen.overlay_text_size_small)
                else view.resources.getDimension(R.dimen.overlay_text_size_large)
            )

            view.text = s
        }
    }

    // views
    var binding: OverlayBinding? = null
    /**
     * Set once a gesture travels more than 10px from its down point, so that ACTION_UP can treat
     * it as a drag rather than a tap. It is reset on every ACTION_UP. snapToScreenBounds declares
     * a local with the same name, which hides this field there.
     */
    var moved = false
    /**
     * At most one dialog is kept. Any previous one is dismissed before a new one replaces it.
     */
    var dialog: OverlayDialog? = null

    // state
    var overlayState: Job? = null
    /**
     * The first active report from the latest alert list, or null when none of them is active.
     */
    var lastReport: BaseReport? = null

    // subscriptions
    val disposables = SubscriptionManager()

    // touch start position
    var downX = -1f
    /**
     * Together with downX, -1f means no gesture is in progress. The first touch event after a
     * reset records the real start point.
     */
    var downY = -1f

    // data
    var windowId: Int = -1

    /**
     * -1 means unknown. updateSpeedColor ignores any value that is not positive.
     */
    var speedLimit: Int = -1
    /**
     * km/h, truncated toward zero, so 87.9 becomes 87.
     */
    var currentSpeed: Int = -1

    /**
     * Each child lookup first sets missingId to the id it is about to search for. The first lookup
     * that returns null therefore falls through to the exception, naming that id. Only the
     * full-success path returns early.
     */
    override fun createAndAttachView(id: Int, frame: FrameLayout) {
        // keep a reference to the windows id
        windowId = id

        // inflate and keep a reference
        val view = LayoutInflater.from(frame.context).inflate(R.layout.view_fm_overlay, frame, false)
        frame.addView(view)

        // and bind all of our views
        var missingId = R.id.background
        // This cast of the inflated root further down assumes the layout root is a
        // NightmodeConstraintLayout.
        val background = ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, R.id.background)
        if (background != null) {
            missingId = R.id.currentSpeed
            val currentSpeedView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.currentSpeed)
            if (currentSpeedView != null) {
                missingId = R.id.maxSpeed
                val maxSpeedView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.maxSpeed)
                if (maxSpeedView != null) {
                    missingId = R.id.noSpeedLimit
                    val noSpeedLimitView = ViewBindings.findChildViewById<ImageView>(view, R.id.noSpeedLimit)
                    if (noSpeedLimitView != null) {
                        missingId = R.id.reportIcon
                        val reportIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.reportIcon)
                        if (reportIconView != null) {
                            binding = OverlayBinding(
                                view as NightmodeConstraintLayout,
                                background,
                                currentSpeedView,
                                maxSpeedView,
                                noSpeedLimitView,
                                reportIconView
                            )

                            // subscribe to max speed updates
                            disposables.add(
                                RoadInfoBus.getBusMaxSpeed().subscribe {
                                    // A null limit from the bus becomes -1, which stops the red
                                    // highlight.
                                    speedLimit = it ?: -1
                                    updateSpeedColor()
                                }
                            )

                            // subscribe to live location
                            disposables.add(
                                LocationStates.getRealTimeLocation().subscribe {
                                    // Each location fix recomputes the colour against the latest
                                    // known limit.
                                    currentSpeed = GeoUtils.speedKmh(it).toInt()
                                    updateSpeedColor()
                                }
                            )

                            // subscribe to report alert bus
                            disposables.add(
                                AppNotificationBus.getBusAlertedReports().subscribe {
                                    // Replaces lastReport on every emission, including with null.
                                    lastReport = it.firstOrNull { alerted -> alerted.isActive }?.report
                                }
                            )
                            // Returning here skips the exception below.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Reads the name through a localized context, so it follows the app's language rather than the
     * system locale.
     */
    override fun getAppName(): String = getLocalizedContext(this).getString(R.string.app_name)

    /**
     * The StandOut flags let the body be dragged and keep the window from taking focus.
     */
    override fun getFlags(): Int
    = StandOutFlags.FLAG_BODY_MOVE_ENABLE or StandOutFlags.FLAG_WINDOW_FOCUSABLE_DISABLE

    /**
     * The saved position is chosen by the orientation at the moment of the call. Width and height
     * come from fixed dimensions.
     */
    override fun getParams(id: Int): StandOutWindow.StandOutLayoutParams {
        // get our point
        val point = if (ContextUtils.isPortrait(this)) Point(portraitXPref.getInt(this), portraitYPref.getInt(this))
        else Point(landscapeXPref.getInt(this), landscapeYPref.getInt(this))

        // set our layout
        return StandOutWindow.StandOutLayoutParams(
            this, id,
            resources.getDimension(R.dimen.overlay_width_border).toInt(),
            resources.getDimension(R.dimen.overlay_height_border).toInt(),
            point.x, point.y
        )
    }

    /**
     * Tapping the notification sends a CLOSE action back to this service, carrying the window id
     * as an extra. The id doubles as the request code, so each window id gets its own
     * PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
     */
    @SuppressLint("WrongConstant", "LaunchActivityFromNotification")
    override fun getPersistentNotification(id: Int): Notification {
        return NotificationCompat
            .Builder(this, "FMCore-Base")
            .setSmallIcon(R.drawable.status_icon_overlay)
            .setColor(ContextCompat.getColor(this, R.color.primaryColor))
            .setTicker(getLocalizedContext(this).getString(R.string.common_overlay))
            .setContentTitle(getLocalizedContext(this).getString(R.string.overlay_active))
            .setContentText(getLocalizedContext(this).getString(R.string.action_close))
            .setContentIntent(
                PendingIntent.getService(
                    this,
                    id,
                    Intent(this, FMOverlayService::class.java)
                        .putExtra("id", id)
                        .setAction("CLOSE"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setWhen(System.currentTimeMillis())
            .build()
    }

    /**
     * draggable is cleared here, so a later session saves no position until onMove fires again.
     */
    override fun onClose() {
        disposables.clear()
        binding = null
        windowId = -1
        draggable = false
    }

    /**
     * Screen width and height change with rotation, so the window is clamped again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // force the window to snap to edges
        snapToScreenBounds()

        // recreate our dialog if it is showing
        if (dialog?.isShowing == true) {
            // The old dialog is dismissed and a new one is built, so the new one is created under
            // the current configuration.
            dialog?.dismiss()

            dialog = OverlayDialog(this, R.style.Theme_Default_Dialog_Alert_Overlay).also {
                it.show()
            }
        }
    }

    /**
     * The foreground notification id comes from the "id" extra, defaulting to 0, while the
     * notification itself is always built for id 0. A null intent is only logged and never starts
     * the foreground.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            startForeground(intent.getIntExtra("id", 0), getPersistentNotification(0))
        } else {
            AppLog.getDefaultLogger()?.warn(
                "⚠️⚠️⚠️ [FMOverlayService] Tried to onStartCommand() with a null " +
                        "intent. ⚠️⚠️⚠️"
            )
            // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
            // initialized. That case is logged locally instead of crashing.
            try {
                FirebaseCrashlytics.getInstance().log("[FMOverlayService] Tried to onStartCommand() with a null intent.")
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalStateException("FMOverlayService started with null intent")
                )
            } catch (ise: IllegalStateException) {
                AppLog.logErrorThrowable(
                    "Exception logging to firebase crashlytics",
                    ise
                )
            }
        }

        // StandOutWindow still handles the intent's actions. Its return value is discarded in
        // favour of START_NOT_STICKY, so the system does not restart the service after killing it.
        super.onStartCommand(intent, flags, startId)
        return Service.START_NOT_STICKY
    }

    /**
     * Every event, including the first, ends with a bounds check, so a drag past an edge is pulled
     * back while it happens.
     */
    override fun onTouchBody(window: Window?, event: MotionEvent) {
        if (downX == -1f && downY == -1f) {
            downX = event.rawX
            downY = event.rawY
        }

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // The test uses Manhattan distance: a move of dx 6 and dy 5 sums to 11, which is
                // over 10 and marks a drag, while dx 4 and dy 4 sums to 8 and still counts as a
                // tap.
                if (abs(event.rawX - downX) + abs(event.rawY - downY) > 10f) {
                    moved = true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap opens a fresh dialog, replacing any dialog already shown.
                if (!moved) {
                    // if the dialog is currently showing, dismiss it
                    dialog?.dismiss()

                    // create the dialog
                    dialog = OverlayDialog(this, R.style.Theme_Default_Dialog_Alert_Overlay).also {
                        it.show()
                    }
                }

                // Clearing the gesture state lets the next touch start a new gesture.
                downX = -1f
                downY = -1f
                moved = false

                // update our preference on move
                if (draggable) {
                    // we have something to save
                    (getWindow(windowId)?.layoutParams)?.let {
                        // set our preferences to store for when we are reopened
                        if (ContextUtils.isPortrait(this)) {
                            // Stores the window's current layout origin under the keys for the
                            // current orientation.
                            portraitXPref.putInt(it.x, this)
                            portraitYPref.putInt(it.y, this)
                        } else {
                            landscapeXPref.putInt(it.x, this)
                            landscapeYPref.putInt(it.y, this)
                        }
                    }
                }
            }
        }

        // keep the window within the screen
        snapToScreenBounds()
    }

    override fun onMove() {
        draggable = true
    }

    /**
     * Clamps the window inside the display. For example, with maxX 1080, a window 200 wide at x
     * 950 is moved to 880. Any x at or below 0 is set to 0, while for y only negative values are
     * changed.
     */
    fun snapToScreenBounds() {
        // if we are unable to get the window or its layout params, return
        val window = getWindow(windowId) ?: return
        // Without layout params there is no position to check.
        if (window.layoutParams == null) return

        // set our max constraints
        val maxX = ScreenUtils.getDisplayMetrics(applicationContext).widthPixels

        // in landscape, leave room for the action bar
        val maxY = ScreenUtils.getScreenHeight(applicationContext) - (if (ContextUtils.isPortrait(this)) {
            0f
        } else {
            resources.getDimension(R.dimen.action_bar_size)
        }).toInt()

        // clamp the window to the screen bounds
        var moved = false

        // check x
        if (window.layoutParams.x <= 0) {
            window.setLayoutParams(
                StandOutWindow.StandOutLayoutParams(this, windowId, -2, -2, 0, window.layoutParams.y)
            )
            moved = true
        } else if (window.layoutParams.x + window.width > maxX) {
            window.setLayoutParams(
                StandOutWindow.StandOutLayoutParams(this, windowId, -2, -2, maxX - window.width, window.layoutParams.y)
            )
            moved = true
        }

        // check y
        if (window.layoutParams.y < 0) {
            window.setLayoutParams(
                StandOutWindow.StandOutLayoutParams(this, windowId, -2, -2, window.layoutParams.x, 0)
            )

            moved = true
        } else if (window.layoutParams.y + window.height > maxY) {
            window.setLayoutParams(
                StandOutWindow.StandOutLayoutParams(this, windowId, -2, -2, window.layoutParams.x, maxY - window.height)
            )

            moved = true
        }

        // update our view only when we have actually moved
        if (moved) {
            // Only pushes the layout to the window manager when a clamp actually changed it.
            updateViewLayout(windowId, window.layoutParams)
        }
    }

    /**
     * The override is red only when a positive limit is known, the speed is strictly above it and
     * the road is not a highway. For example, a limit of 50 with a speed of 55 is red, and a speed
     * of 50 is not. A null override clears the colour.
     */
    fun updateSpeedColor() {
        // update the text color of our current speed
        binding?.currentSpeed?.setOverrideTextColor(
            if (speedLimit > 0 && currentSpeed > speedLimit && !RoadInfo.isHighway)
                ContextCompat.getColor(this, R.color.fm_red)
            else null
        )
    }
}
