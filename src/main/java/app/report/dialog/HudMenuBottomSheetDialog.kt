/*
 * Shows a full-screen bottom sheet over the HUD that offers one-tap routes to the saved home and
 * work destinations and, during an active route, shows the arrival time and a stop button. The
 * constructor inflates the layout and builds the binding, and onCreate sizes and expands the
 * sheet, wires clicks, loads content and schedules the slide-in. show and onStart reload content
 * and re-arm the auto-hide timer on one shared main-thread handler, which dismiss, onStop and each
 * re-arm clear first. calculateRoute sends the current cached location to the route service and
 * passes the first returned route to the navigation manager. dismiss plays the exit animations and
 * only then calls dismissSafely.
 */
package app.report.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsLogger
import app.config2.LocationCache
import androidx.core.view.doOnLayout
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.ViewUtils
import app.databinding.CoordinatorBinding
import app.dialog5.InformationDialog
import app.log2.AppLog
import app.parking.OverlayActionLambda
import app.progress.ContextUtils
import app.progress.ScreenUtils
import app.route.RouteListener
import app.galvivio.FragmentClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.routes.fm.TalririxRoute
import kotlinx.coroutines.runBlocking
import app.maplibre.navigation.NavigationRouteRequestManager
import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.views.nightmode.NightmodeRoundedView
import rge.tech.usuarios.R
import route.AppRouteService
import dalleza.DalleZaService
import nl.talririx.features.hud.views.activities.HUDActivity

/**
 * onRouteStarted runs after a route has been calculated and handed to navigation; onRouteStopped
 * is called by HudMenuClickListener once the active route has been stopped.
 */
class HudMenuBottomSheetDialog(
    val activity: Activity,
    @JvmField
    val onRouteStarted: () -> Unit,
    val scope: () -> Unit,
    val onRouteStopped: () -> Unit
) : BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme) {

    /**
     * Latest HOME-group destination, reloaded by every refreshContent; while null the home button
     * stays hidden and calculateRoute returns at once.
     */
    @JvmField
    var homeDestination: Destination? = null
    /**
     * Latest WORK-group destination, with the same reload and null handling as homeDestination.
     */
    @JvmField
    var workDestination: Destination? = null

    /**
     * Created on first use; every auto-hide callback is posted here, so
     * removeCallbacksAndMessages(null) cancels whatever hide is pending.
     */
    val handler = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Requires the host activity to be a HUDActivity; the cast throws ClassCastException on first
     * access otherwise.
     */
    val analytics = lazy { (activity as HUDActivity).marketingPlatform }

    val binding: CoordinatorBinding

    init {
        // Inflated with no parent and not attached, because setContentView attaches the root
        // afterwards.
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_hud_menu, null, false)
        val coordinatorLayout = view as CoordinatorLayout
        // Arguments must follow CoordinatorBinding's constructor order; the root coordinator is
        // passed twice, and any missing id throws here, so a layout mismatch fails when the dialog
        // is built.
        binding = CoordinatorBinding(
            coordinatorLayout,
            view.findRequired(R.id.arrivalTime) as TextView,
            view.findRequired(R.id.bottomSheetCoordinatorLayout) as CoordinatorLayout,
            view.findRequired(R.id.finishButton) as NightmodeRoundedView,
            view.findRequired(R.id.home) as MultiButton,
            view.findRequired(R.id.homeWorkContainer) as ConstraintLayout,
            view.findRequired(R.id.loader) as ProgressBar,
            view.findRequired(R.id.menuContainer) as ConstraintLayout,
            view.findRequired(R.id.reportButton) as MultiButton,
            coordinatorLayout,
            view.findRequired(R.id.routeActiveContainer) as ConstraintLayout,
            view.findRequired(R.id.stopRoute) as MultiButton,
            view.findRequired(R.id.work) as MultiButton
        )
        setContentView(coordinatorLayout)
        window?.attributes?.windowAnimations = R.style.HUDDialogAnimation
    }

    /**
     * Looks the id up among this view's descendants and throws with the resource name, so a
     * missing view is named in the crash.
     */
    private fun View.findRequired(id: Int): View =
        ViewBindings.findChildViewById<View>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Calls the base dismiss directly, skipping the animated override, and logs a warning instead
     * of crashing when the window is already gone.
     */
    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            AppLog.warning("Dialog already dismissed!")
        }
    }

    override fun dismiss() {
        // Cancels the pending auto-hide so it cannot run again while the exit animation plays.
        handler.value.removeCallbacksAndMessages(null)

        binding.let { binder ->
            // Fade out the sheet, then slide the menu parts away
            binder.coordinatorSecond.animate().alpha(0f).setDuration(300L).start()
            // Each part moves by its own measured height: the report button and rounded view go
            // up, and the two constraint containers go down.
            slideOut(binder.buttonSecond, upward = true)
            slideOut(binder.roundedView, upward = true)
            slideOut(binder.constraintFirst, upward = false)
            slideOut(binder.constraintThird, upward = false)

            // The 300 ms delay matches the animation durations, so the window is removed only
            // after the parts have moved out.
            binder.root.postDelayed({
                dismissSafely()
            }, 300L)
        }
    }

    /**
     * Returns silently when there is no destination or no cached location; otherwise the spinner
     * stays up until the listener answers.
     */
    fun calculateRoute(destination: Destination?) {
        if (destination == null) return
        val currentLocation = LocationCache.lastLocation ?: return
        setLoading(true)
        @Suppress("DEPRECATION")
        val routeService = DalleZaService.holder.getInstance(context) as AppRouteService
        routeService.calculateRoute(
            CalculateRouteRequest(
                latitudeFrom = currentLocation.latitude,
                longitudeFrom = currentLocation.longitude,
                latitudeTo = destination.destinationLatitude ?: 0.0,
                longitudeTo = destination.destinationLongitude ?: 0.0,
                routeRequestSource = RouteRequestSource.HUD,
                locationFromName = "",
                locationToName = destination.name ?: destination.locationName ?: "",
                bearing = if (currentLocation.hasBearing()) currentLocation.bearing else null
            ),
            object : RouteListener {
                override fun onRouteCalculated(
                    response: CalculateRouteResponse,
                    routes: ArrayList<TalririxRoute>?
                ) {
                    // Loading is cleared before the result is checked, so the home and work
                    // buttons come back even when no route was found.
                    setLoading(false)
                    // A null or empty list builds an error InformationDialog and leaves the sheet
                    // unchanged; onRouteStarted is not called.
                    if (routes.isNullOrEmpty()) {
                        InformationDialog(
                            context,
                            getLocalizedContext(context).getString(R.string.common_oops),
                            context.getString(R.string.error_route_calculation)
                        )
                        return
                    }
                    // Only the first of the returned routes is used.
                    NavigationRouteRequestManager.FACTORY.getInstance(context)
                        .updateRoute(routes.first(), false)
                    // Switches the sheet to the active-route view and restarts the hide timer
                    // before notifying the caller.
                    refreshContent()
                    resetAutoHide()
                    onRouteStarted()
                }

                override fun onRouteError(route: TalririxRoute) {}
            }
        )
    }

    // Hides the menu automatically after 8 seconds without interaction
    fun resetAutoHide() {
        // Clearing before posting keeps at most one pending hide; calls at 0 s and 5 s leave a
        // single callback due at 13 s.
        handler.value.apply {
            removeCallbacksAndMessages(null)
            postDelayed(InvokeRunnable(this@HudMenuBottomSheetDialog), 8000L)
        }
    }

    fun setLoading(v: Boolean) {
        binding.let { binder ->
            if (v) {
                // While loading, both destination buttons give way to the spinner.
                binder.button.setVisible(false, false)
                binder.buttonFourth.setVisible(false, false)
                binder.progressBar.setVisible(true, false)
            } else {
                binder.progressBar.setVisible(false, false)
                // Buttons return only for destinations that were loaded; for example, with no work
                // destination saved, buttonFourth stays hidden.
                binder.button.setVisible(homeDestination != null, false)
                binder.buttonFourth.setVisible(workDestination != null, false)
            }
        }
    }

    fun refreshContent() {
        @Suppress("DEPRECATION")
        val activeRoute = (DalleZaService.holder.getInstance(context) as AppRouteService).currentRoute()
        binding.apply {
            // The ETA container is shown only while the route service reports a current route.
            constraintThird.setVisible(activeRoute != null, false)
            if (activeRoute != null) {
                // Tablets get the localized arrival-time sentence around the ETA; phones show the
                // bare formatted ETA.
                titleText.text =
                    if (ContextUtils.isTablet(context)) getLocalizedContext(context)
                        .getString(R.string.arrival_time_format, activeRoute.formatEta())
                    else activeRoute.formatEta()
            }

            // setOnClickListener replaces the earlier listener, so repeated refreshes do not stack
            // handlers; buttonThird stops the active route.
            buttonThird.setOnClickListener(HudMenuClickListener(this@HudMenuBottomSheetDialog))
            buttonSecond.setOnClickListener(ReportClickListener(this@HudMenuBottomSheetDialog))

            @Suppress("DEPRECATION")
            val r = (DalleZaService.holder.getInstance(context) as AppRouteService).currentRoute()
            // The home/work container shows only when no route is active.
            constraintFirst.setVisible(r == null, false)
            progressBar.setVisible(r == null, false)

            // Reads the latest home and work destinations synchronously from the database
            homeDestination = runBlocking {
                DestinationDatabase.getDatabase(context).getDestinationDao().getLatestByGroup(DestinationGroup.HOME.databaseEnum)
            }
            binding.let { binder ->
                binder.button.apply {
                    setOnClickListener(HomeClickListener(this@HudMenuBottomSheetDialog))
                    // A null query result hides the home button, so it cannot start a route to a
                    // missing destination.
                    setVisible(homeDestination != null, false)
                }
            }

            workDestination = runBlocking {
                DestinationDatabase.getDatabase(context)
                    .getDestinationDao()
                    .getLatestByGroup(DestinationGroup.WORK.databaseEnum)
            }
            binding.let { binder ->
                binder.buttonFourth.apply {
                    setOnClickListener(WorkClickListener(this@HudMenuBottomSheetDialog))
                    setVisible(workDestination != null, false)
                }
            }

            progressBar.visibility = View.GONE
        }
    }

    /**
     * Logs the same destination type under two event names and adds a navigation-started event to
     * the HUD activity's marketing platform.
     */
    fun startFocusRoute(type: String) {
        AnalyticsLogger.logEventWithParams(context, "focus_mode_start_route", StringParam("destination", type))
        analytics.value.addItem(AnalyticsEvent.PredefinedEvents.navigationStarted())
        AnalyticsLogger.logEventWithParams(
            context, "Route_VolgRoute",
            StringParam("type", "navigation"),
            StringParam("source", "focus mode"),
            StringParam("platform", "app"),
            StringParam("destinationType", type)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.navigationBarColor = Color.BLACK

        // Stretches the Material sheet frame to the full screen height so the expanded sheet
        // covers the HUD.
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(activity)
        bottomSheet.layoutParams = layoutParams

        // Opens expanded; SheetStateCallback puts it back to expanded whenever a drag starts, so
        // it cannot be dragged shut.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(SheetStateCallback(behavior))

        binding.let { binder ->
            BottomSheetBehavior.from(binder.coordinatorSecond).apply {
                isHideable = false
                skipCollapsed = false
                state = BottomSheetBehavior.STATE_COLLAPSED
            }

            binder.roundedView.setOnClickListener(FragmentClickDispatcher(this, 1))
            binder.coordinatorThird.setOnClickListener(HudMenuDismissClickListener(this))

            refreshContent()

            // A transparent background with no dimming keeps the HUD visible around the sheet's
            // content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The slide-in runs only after layout, once the views have their measured sizes.
            binder.root.afterLayout(HudMenuSlideInAction(this))
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the dialog becomes visible, the content is reloaded and the hide timer
        // restarts.
        refreshContent()
        resetAutoHide()
    }

    override fun onStop() {
        // Clears the pending hide before stopping, so it cannot run while the dialog is not
        // visible.
        handler.value.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun show() {
        // Content and timer are set up before the window appears, so the first frame already shows
        // current data.
        refreshContent()
        resetAutoHide()
        super.show()

        binding.let { binder ->
            binder.root.afterLayout(OverlayActionLambda(binder, this))
        }
    }

    private fun View.setVisible(visible: Boolean, keepSpace: Boolean) = ViewUtils.setVisible(this, visible, keepSpace)

    /**
     * doOnLayout runs the action immediately if the view is already laid out, or else after its
     * next layout.
     */
    private fun View.afterLayout(action: () -> Any?) = doOnLayout { action() }

    companion object {
        @JvmStatic
        fun slideIn(view: View) {
            // Moves the view back to its resting position with an overshoot; it undoes slideOut.
            view.animate().translationY(0f).setDuration(300L)
                .setInterpolator(OvershootInterpolator()).start()
        }

        fun slideOut(view: View, upward: Boolean) {
            // The distance equals the measured height: a 120 px view moving upward ends at -120,
            // and a view not yet measured (height 0) does not move.
            val amount = view.measuredHeight * 1f
            val moveDistance = if (upward) -amount else amount

            view.animate().translationY(moveDistance).setDuration(300L)
                .setInterpolator(AccelerateInterpolator()).start()
        }
    }
}
