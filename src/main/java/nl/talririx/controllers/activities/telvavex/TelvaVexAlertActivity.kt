/*
 * Shows an early-warning alert whose title text follows the distance to the current warning's
 * location. While resumed it holds two subscriptions. The alert bus replaces the warning and
 * resets lastDistance, and 25 m location updates recompute the text through updateDistanceText.
 * onPause drops both, so nothing updates while paused. onCreate wires the close click, a swipe
 * touch listener and a Compose toast host onto views from the hand-built binding.
 */
package nl.talririx.controllers.activities.telvavex

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.GestureDetectorCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.databinding.EarlyWarningItemBinding

import telvavex.TelvaVexCloseListener
import telvavex.TelvaVexToastContent
import telvavex.SwipeGestureListener

import app.gesture.SwipeFlingListener

import app.location2.LocationStates

import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import nl.talririx.fmcore.models.eventbuses.TelvaVexBus
import nl.talririx.views.EarlyWarningDotView

import rge.tech.usuarios.R

import app.progress.DistanceFormatter

class TelvaVexAlertActivity : BaseViewBindingActivity<EarlyWarningItemBinding>() {

    /**
     * Replaced by each alert. While it is null or has no location, location updates leave the text
     * unchanged.
     */
    var warning: EarlyWarning? = null
    /**
     * Starts false; only when it is true can updateDistanceText show the right_now string.
     */
    var showRightNow = false
    var gestureDetector: GestureDetectorCompat? = null
    /**
     * The last distance shown for the current warning. Int.MAX_VALUE means none yet, so the first
     * reading always counts as closer.
     */
    var lastDistance = Int.MAX_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as EarlyWarningItemBinding).leftIcon.setOnClickListener(TelvaVexCloseListener(this))

        // Set up the swipe detector for the whole layout
        gestureDetector = GestureDetectorCompat(this, SwipeFlingListener())
        (binding as EarlyWarningItemBinding).rightLayout.setOnTouchListener(SwipeGestureListener(this))

        (binding as EarlyWarningItemBinding).composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { TelvaVexToastContent(this).Content() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing here and re-adding in onResume gives each resume fresh subscriptions, with none
        // running while paused.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        subscriptions.add(
            TelvaVexBus.INSTANCE.busAlert.subscribe { newWarning ->
                warning = newWarning
                // Resetting this means the new warning's first reading is not compared against the
                // previous warning's distance.
                lastDistance = Int.MAX_VALUE
            }
        )

        subscriptions.add(
            LocationStates.getLocation25M().subscribe {
                warning?.location?.let { eventLocation ->
                    it.updateDistanceText(eventLocation)
                }
            }
        )
    }

    /**
     * Ids are checked in a fixed order, and the first missing one is named in the exception.
     * blurredBackground and topLayout are only looked up, and the RelativeLayout root is passed at
     * two positions.
     */
    override fun inflateBinding(): EarlyWarningItemBinding {
        val view = layoutInflater.inflate(R.layout.activity_early_warnings_alert, null, false)
        ViewBindings.findChildViewById<ImageView>(view, R.id.blurredBackground)
        // Tracks the id of the view that is looked up, for the error message below
        var id = R.id.closeBtn
        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn)
        if (closeBtn != null) {
            id = R.id.earlyWarningBackground
            val background = ViewBindings.findChildViewById<View>(view, R.id.earlyWarningBackground)
            if (background != null) {
                id = R.id.earlyWarningDistance
                val distance = ViewBindings.findChildViewById<TextView>(view, R.id.earlyWarningDistance)
                if (distance != null) {
                    id = R.id.earlyWarningDotView
                    val dotView = ViewBindings.findChildViewById<EarlyWarningDotView>(view, R.id.earlyWarningDotView)
                    if (dotView != null) {
                        id = R.id.earlyWarningIcon
                        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.earlyWarningIcon)
                        if (icon != null) {
                            id = R.id.earlyWarningTitle
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.earlyWarningTitle)
                            if (title != null) {
                                val layout = view as RelativeLayout
                                id = R.id.toastView
                                val toastView = ViewBindings.findChildViewById<ComposeView>(view, R.id.toastView)
                                if (toastView != null) {
                                    id = R.id.topLayout
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.topLayout) != null) {
                                        return EarlyWarningItemBinding(
                                            layout,
                                            closeBtn,
                                            background,
                                            distance,
                                            dotView,
                                            icon,
                                            title,
                                            layout,
                                            toastView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Rounds to the nearest 25 m: 137 m gives round(5.48) = 5, so 125. With showRightNow on, a
     * reading of 0, or one not below lastDistance, shows right_now. Otherwise the formatted
     * distance is shown and becomes lastDistance.
     */
    fun Location.updateDistanceText(dest: Location) {
        val distance25 = Math.round(distanceTo(dest) / 25) * 25
        if (showRightNow && (1 > distance25 || distance25 >= lastDistance)) {
            (binding as EarlyWarningItemBinding).titleText.text = getString(R.string.right_now)
            // At 50 m or less, lastDistance drops to 0, so every later reading is not smaller and
            // right_now stays. By contrast, 150 after 150 shows right_now but keeps 150, so a
            // following 125 shows the distance again.
            if (distance25 <= 50) {
                lastDistance = 0
            }
        } else {
            (binding as EarlyWarningItemBinding).titleText.text = DistanceFormatter.formatDistance(
                this@TelvaVexAlertActivity,
                120,
                distance25.toFloat()
            )
            lastDistance = distance25
        }
    }
}
