/*
 * Runs the main map-and-dashboard screen. It builds its view tree by hand, ties three bottom
 * sheets (main, route overview, favorite destinations) to MainViewModel, and turns deep-link
 * actions and intent extras into view-model calls. Observers registered in onCreate push
 * view-model state into views, sheet heights and status bars, while click listeners send user
 * input back to the view model. onCreate must create the three BottomSheetBehaviors before
 * anything measures the sheets. Extras are read in onCreate and again on every onResume, so an
 * extra is removed from the intent once it has been handled. One startup dialog is chosen per
 * fresh start.
 */
package nl.talririx.fmx.activities.main

import app.account2.AccountManager
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import announcements.Announcements
import app.config2.ReportCache
import app.settings4.CountryBus
import app.eventbus.EventBusLifecycleOwner
import callbacks.ParkingDialogCloseCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dashboard.DashboardFragment
import databinding.ActivityMainBinding
import databinding.BaseBottomSheetBinding
import databinding.BottomSheetHeaderBinding
import databinding.BottomSheetSearchHeaderBinding
import databinding.FavoriteDestinationsBottomSheetBinding
import databinding.FooterBinding
import databinding.RouteOverviewBottomSheetBinding
import databinding.SearchRoutePlaceholderBinding
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import drawables.RoundedTopDrawable
import dagger.hilt.android.EntryPointAccessors
import entrypoints.MainEntryPoint
import app.listeners.FeatureFlags
import features.FeatureChecker
import route.reports.ReportActionHandler
import ui.list.adapters.ListItemAdapter
import ui.list.ListItem
import app.lifecycle.observer.FlowObserver
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.dialog.MenuNavigationClickListener
import app.dialog.LbaDialog
import location.LocationViewModel
import app.log2.AppLog
import app.main.ui.IconPulseAnimationFunction
import app.main.ui.showDestinationEditDialog
import app.main.ui.*
import app.constants3.LocationObserver
import app.constants3.MelsaVikViewModel
import app.launcher.factory.ToastManager
import galsafen.GalsaFenViewModel
import map.MapFragment
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.lba.model.LBA
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.eventbuses.busDeviceMotionStatus
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.pro.presentation.TelveMexActivity
import nl.talririx.fmx.models.data.report.Report
import nl.talririx.menu.presentation.reportslist.ReportsListActivity
import nl.talririx.views.NonSwipeableViewPager
import org.joda.time.DateTime
import org.joda.time.Days
import org.maplibre.android.MapLibre
import org.maplibre.android.location.permissions.PermissionsManager
import dashboard.DashboardViewModel
import app.pager2.TabPagerAdapter
import parkingui.ParkingSummaryDialog
import permissions.LocationPermissionViewModel
import app.bottomsheet.NotificationPermissionViewModel
import app.bottomsheet.AutoStartController
import app.bottomsheet.PermissionSheetState
import rge.tech.usuarios.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import screen.OrientationUtils
import settings.AppSettings
import settings.DeviceListParser
import app.settings5.InstallDateUtil
import app.settings5.PreferenceKeys
import settings.NotificationRequestCodes
import settings.compose.SettingsActivityContent
import shared.SharedScreenViewModel
import share.ShareViewModel
import speech.SpeechToTextManager
import trip.TripViewModel
import uiutils.CoroutineHelpers
import uiutils.Dimens
import uiutils.ScreenSize
import app.permissions.PermissionChecker
import uiutils.ViewInsets
import app.util3.overrideTransition
import androidx.fragment.app.Fragment
import ble.sheet.FirmwareUpdateSheet
import views.ViewSize
import java.util.Calendar

/**
 * The binding that onCreate and the other methods use throughout is the ActivityMainBinding built
 * by inflateBinding further down.
 */
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * The last state passed to onStateChanged. It stays null until the first state has been
     * collected.
     */
    var viewModelReport: MainViewModel.State? = null
    var isBottomSheetAnimating = false
    /**
     * Read in onConfigurationChanged: when true, a configuration change recreates the activity
     * after the system bars have been updated.
     */
    var shouldRecreate = false

    var shadowAnimator: ValueAnimator? = null
    var pulseAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null

    var pendingSession: BottomSheetDialog? = null
    var reportListBundle: Bundle? = null
    /**
     * Holds the in-background subscription made at the end of a fresh start's dialog chain in
     * onCreate. The same subscription is also added to the subscriptions list.
     */
    var eventDispatcher: EventBusLifecycleOwner? = null
    /**
     * The running service validation. validateService cancels it before starting another, and
     * onPause cancels it as well, so at most one validation runs at a time.
     */
    var validationJob: Job? = null

    @Inject
    lateinit var featureProvider: FeatureFlags

    /**
     * Replaced in showParkingDialog when a new session arrives, and cancelled in onPause.
     */
    var parkingDialog: ParkingSummaryDialog? = null

    /** The parking summary dialog, as the parking service reads it. */
    val easyParkingDialog: ParkingSummaryDialog?
        get() = parkingDialog

    /**
     * Created in onCreate from the included sheet roots. These are lateinit, so anything that
     * touches them before then throws, including the companion's setBottomSheetState.
     */
    lateinit var mainBottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var routeOverviewBottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var favoriteDestinationBottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Pixel height of the system navigation bar in portrait. It is 0 in landscape, and it stays 0
     * when the platform dimension cannot be found. Every sheet height computed below adds it.
     */
    var navigationBarHeight = 0
    var statusBarOffset = 0

    /**
     * Set to true when the activity is created, set to false after the parking dialog is shown for the first time.
     */
    var applyParkingAnimation = true

    /**
     * Scoped to this activity's ViewModelStore through viewModels, so it survives configuration
     * changes. Every accessor below returns this same instance.
     */
    internal val mainViewModel: MainViewModel by viewModels()

    init {
        viewModels<SharedScreenViewModel>()
    }

    internal val locationViewModel: LocationViewModel by viewModels()
    internal val signalViewModel: SignalViewModel by viewModels()
    internal val dashboardViewModel: DashboardViewModel by viewModels()
    /**
     * The JvmName renames the generated getter so it cannot clash on the JVM with the explicit
     * getLocationPermissionViewModel function below. The next two properties do the same for their
     * get functions.
     */
    @get:JvmName("locationPermissionViewModelDelegate")
    private val locationPermissionViewModel: LocationPermissionViewModel by viewModels()
    @get:JvmName("notificationViewModelDelegate")
    private val notificationViewModel: NotificationPermissionViewModel by viewModels()
    @get:JvmName("tripViewModelDelegate")
    private val tripViewModel: TripViewModel by viewModels()

    /**
     * A new instance is made with each activity instance, whereas the map fragment is looked up
     * first.
     */
    val dashboardFragment = DashboardFragment()
    /**
     * After a recreation the fragment manager already holds the restored MapFragment, so that one
     * is reused instead of adding a second. Only when none exists is a new MapFragment made.
     */
    val mapFragment by lazy { supportFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull() ?: MapFragment() }

    /**
     * Shows the main sheet's items, and the search results while a query is typed. onCreate sets
     * it on bottomsheetContent.
     */
    val bottomSheetAdapter =
        ListItemAdapter().apply {
            decorationEnabled = false
        }
    /**
     * Backs the route overview's ViewPager2, which onCreate sets up with a page transformer and a
     * page-change callback.
     */
    val favoriteDestinationsAdapter =
        ListItemAdapter().apply {
            decorationEnabled = false
        }
    /**
     * Backs the favorite destinations RecyclerView. Its item clicks go to
     * FavoriteItemClickListener.
     */
    val mainPagerAdapter =
        ListItemAdapter().apply {
            decorationEnabled = false
        }

    /**
     * Set from the SHOW_HUD_KEY extra. While it is false, startHud returns without starting
     * anything.
     */
    var isHudAllowed = true

    val featureChecker: FeatureChecker by lazy { FeatureChecker() }

    /** Page 0 is the map, page 1 the dashboard. */
    val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(supportFragmentManager, listOf<Fragment>(mapFragment, dashboardFragment)) }

    fun getMainViewModel() = mainViewModel

    /**
     * The renamed getter avoids a JVM signature clash with the getViewModel() function further
     * down.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: MainViewModel
        get() = mainViewModel

    fun getTripViewModel() = tripViewModel

    fun getSignalViewModel() = signalViewModel

    fun getDashboardViewModel() = dashboardViewModel

    fun getLocationPermissionViewModel() = locationPermissionViewModel

    fun getNotificationViewModel() = notificationViewModel

    fun getNotificationPermissionViewModel() = notificationViewModel

    /**
     * Leaving search goes to the dashboard only when a destination is already selected. With none
     * selected, the state is set to Search again. Either way the search selection is cleared
     * afterwards.
     */
    fun resetSearch() {
        if (getMainViewModel().selectedDestination.value == null) {
            getMainViewModel().setState(MainViewModel.State.Search)
        } else {
            getMainViewModel().setState(MainViewModel.State.Dashboard)
        }
        getMainViewModel().searchSelection.value = null
    }

    /**
     * Runs OpenParkingTask on the Default dispatcher and suspends the caller until the task
     * finishes. The callers in this class launch it from a Main coroutine.
     */
    suspend fun openParking() {
        withContext(Dispatchers.Default, OpenParkingTask(this))
    }

    /**
     * Maps an intent action to view-model calls. An intent with no action, or with an action not
     * listed here, changes nothing. Called from onCreate with the launch intent and from
     * onNewIntent with each new intent.
     */
    fun handleIntentAction(intent: Intent) {
        val action = intent.action ?: return

        when (action) {
            "addHome" -> {
                getMainViewModel().setState(MainViewModel.State.Search)
                getMainViewModel().addDestination(DestinationGroup.HOME)
            }

            "addWork" -> {
                getMainViewModel().setState(MainViewModel.State.Search)
                getMainViewModel().addDestination(DestinationGroup.WORK)
            }

            "searchRoute" -> {
                getMainViewModel().setState(MainViewModel.State.Search)

                // Search opens in both cases, but a query runs only when the destinationSearch key
                // is present. A key holding null searches for the empty string.
                if (intent.hasExtra("destinationSearch")) {
                    getMainViewModel().search(intent.getStringExtra("destinationSearch") ?: "")
                }
            }

            "routeOverview" -> {
                // API 33 added the typed getParcelableExtra, and older versions use the untyped
                // one. A missing destination makes this action do nothing.
                val destination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("destination", Destination::class.java)
                } else {
                    intent.getParcelableExtra<Destination>("destination")
                }

                destination?.apply {
                    getMainViewModel().requestRoutes(this, RouteRequestSource.DEEP_LINK_ROUTE_OVERVIEW, true)
                }
            }

            "traffic_cams_dialog" -> {
                getMainViewModel().trafficCamsDialog.value = true
            }
        }
    }

    /**
     * Acts on the one-shot extras of the activity's current intent. It runs from onCreate and
     * again from every onResume, so each extra that starts something is removed once handled;
     * otherwise every return to the screen would repeat it.
     */
    fun checkIntentExtras() {
        AppLog.debugTagged("deeplink", "Checking intent extras...")
        AppLog.debugTagged("deeplink", "Intent extras: ${intent.extras}")

        if (intent.hasExtra("lba")) {
            val parcelableExtra: Parcelable? =
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    intent.getParcelableExtra("lba")
                } else {
                    intent.getParcelableExtra("lba", LBA::class.java)
                }
            // If the extra does not hold an LBA, the whole method returns here, and none of the
            // extras below are read on this call.
            val lba = parcelableExtra as? LBA ?: return
            LbaDialog.create(this, lba).show()
        }

        if (intent.hasExtra("SHOW_HUD_KEY")) {
            // getBooleanExtra falls back to false when the key holds no boolean. This extra stays
            // on the intent, so each onResume reads it again.
            isHudAllowed = intent.getBooleanExtra("SHOW_HUD_KEY", false)
        }

        if (intent.hasExtra("extra_show_pro_pricing")) {
            startActivity(Intent(this, TelveMexActivity::class.java))
            intent.removeExtra("extra_show_pro_pricing")
        }

        if (intent.hasExtra("extra_open_fuel")) {
            CoroutineHelpers.launchOn(Dispatchers.Main) {
                withContext(Dispatchers.Main, OpenFuelTask(this@MainActivity))
            }
            intent.removeExtra("extra_open_fuel")
        }

        if (intent.hasExtra("extra_open_parking")) {
            CoroutineHelpers.launchOn(Dispatchers.Main) { openParking() }
            intent.removeExtra("extra_open_parking")
        }

        if (intent.hasExtra("extra_open_parking_payment")) {
            // The pending-payment flag is set before the parking task is launched, so the flag is
            // already true by the time the task runs.
            getMainViewModel().paymentPending = true
            CoroutineHelpers.launchOn(Dispatchers.Main) { openParking() }
            intent.removeExtra("extra_open_parking_payment")
        }

        // A payment method added (the VERIFIED_* links) on a first start, read as onNewIntent reads it on a running one.
        val paymentAdded = listOf("extraTwikeyPaymentAddedOnboarding", "extraCreditCardPaymentAddedOnboarding", "extraTwikeyPaymentAdded", "extraCreditCardPaymentAdded").filter { intent.hasExtra(it) }
        // Example: with only extraCreditCardPaymentAdded present, the onboarding flag and the
        // key-prefix flag are both false. An onboarding key with the other prefix makes both true.
        // The keys are removed before the task launches, so the next onResume does not launch it
        // again.
        if (paymentAdded.isNotEmpty()) {
            paymentAdded.forEach { intent.removeExtra(it) }
            lifecycleScope.launch(block = ParkingPaymentDeeplinkTask(this, paymentAdded.any { it.endsWith("Onboarding") }, paymentAdded.any { it.startsWith("extraTwikey") }))
        }
    }

    /**
     * Returns the state the main sheet rests in. The dashboard always collapses. Otherwise the
     * sheet collapses only when the fully-collapse preference is on and the HUD is off. With the
     * preference on and the HUD on, or with the preference off, it half-expands.
     */
    fun getDefaultCollapsedState(): Int {
        if (getMainViewModel().state.value == MainViewModel.State.Dashboard) {
            return BottomSheetBehavior.STATE_COLLAPSED
        }

        // runBlocking holds the calling thread until the DataStore preference has been read.
        // Callers such as onCreate and the property getters below need the state as a plain return
        // value.
        return runBlocking {
            val dataStore = this@MainActivity.dataStore
            val fullyCollapseBottomSheet =
                Preference(dataStore, booleanPreferencesKey("pref_fully_collapse_bottomsheet"), false).get()

            if (fullyCollapseBottomSheet) {
                if (!getMainViewModel().hudEnabled.value) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            } else {
                BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    /**
     * Recomputes the main sheet's peek, its layout height and its half-expanded ratio from the
     * current state. Example at one pixel per dp, portrait, Dashboard, not subscribed, sheet 100,
     * navigation bar 48, toolbar 56: dashboardHeight 9+148+56=213, peek 293, collapsed 87+293=380,
     * half-expanded 242+293+48=583, ratio about 0.65.
     */
    fun updateBottomSheetHeight(
        isRouteOverviewSet: Boolean = false,
        requestLayout: Boolean = false
    ) {
        var shouldRequestLayout = requestLayout
        val currentState = getMainViewModel().state.value
        // Only an explicit false counts as subscribed. A true or null showDashboardCard value adds
        // the 80 dp card padding on the dashboard.
        val isSubscribed = getMainViewModel().showDashboardCard.value == false

        val sheetHeight = getMainViewModel().sheetDimensions().sheetHeight.value.toInt() + navigationBarHeight
        val dashboardHeight =
            Dimens.dpToPx(9) + sheetHeight +
                if (OrientationUtils.isPortrait(this)) getMainViewModel().sheetDimensions().toolbarHeight().toInt() else 0

        val dashboardCardPadding =
            if (!isSubscribed && currentState == MainViewModel.State.Dashboard) {
                Dimens.dpToPx(80)
            } else {
                0
            }

        // The peek published here excludes the dashboard card padding that the behavior's peek
        // below includes.
        getMainViewModel().sheetPeek.value = dashboardHeight

        val peekHeight = dashboardHeight + dashboardCardPadding
        // Busy and Idle shrink the sheet to 1 dp rather than 0, in both the collapsed and the
        // half-expanded heights.
        val isBusyOrIdle = currentState is MainViewModel.State.Busy || currentState == MainViewModel.State.Idle
        val collapsedHeight =
            if (!isBusyOrIdle) {
                Dimens.dpToPx(87) + peekHeight
            } else {
                Dimens.dpToPx(1)
            }

        // A caller that has already laid out the route overview passes true. The layout height and
        // ratio are then kept, and only the peek is updated.
        if (!isRouteOverviewSet) {
            val calculatedHalfExpandedHeight =
                when {
                    // The branches are checked in order. Search takes the screen height less 16
                    // dp. Any other non-dashboard state stacks 110 dp on the collapsed height. The
                    // dashboard gets 242 dp plus peek and navigation bar in portrait, and the
                    // screen less 16 dp in landscape.
                    currentState == MainViewModel.State.Search -> ScreenSize.height(this) - Dimens.dpToPx(16)
                    currentState != MainViewModel.State.Dashboard ->
                        if (!isBusyOrIdle) {
                            Dimens.dpToPx(110) + collapsedHeight
                        } else {
                            Dimens.dpToPx(1)
                        }
                    !OrientationUtils.isLandscape(this) -> Dimens.dpToPx(242) + peekHeight + navigationBarHeight
                    else -> ScreenSize.height(this) - Dimens.dpToPx(16)
                }

            ViewSize.setHeight(binding.baseBottomSheetParentLayout, calculatedHalfExpandedHeight)

            // BottomSheetBehavior rejects a half-expanded ratio of 1 or more with an
            // IllegalArgumentException, so the ratio is capped at 0.99. The cap matters when the
            // collapsed height reaches the half-expanded height, as in Busy and Idle, where both
            // are 1 dp.
            val ratio = collapsedHeight.toFloat() / calculatedHalfExpandedHeight
            mainBottomSheetBehavior.halfExpandedRatio = if (ratio > 0.99f) 0.99f else ratio
        }

        // Only a changed peek is applied, with animation. A change also forces the relayout post
        // below even when the caller did not ask for one.
        if (peekHeight != mainBottomSheetBehavior.peekHeight) {
            mainBottomSheetBehavior.setPeekHeight(peekHeight, true)
            shouldRequestLayout = true
        }

        if (shouldRequestLayout) {
            // Posted to the sheet root so it runs on a later main-thread pass, after the new
            // heights and peek are in place.
            binding.baseBottomSheetInclude.root.post(BottomSheetLayoutRunnable(this))
        }
    }

    /**
     * Landscape hides both bars and lets a swipe show them for a while. Portrait shows them with
     * the default behavior. Below API 30 only the fullscreen window flag is toggled, and that flag
     * affects the status bar alone.
     */
    fun updateSystemBars() {
        if (OrientationUtils.isLandscape(this)) {
            // go full screen
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                return
            }
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars())
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // show bars
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                return
            }
            window.insetsController?.apply {
                show(WindowInsets.Type.statusBars())
                show(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
            }
        }
    }

    /**
     * Picks the status-bar appearance from view-model state. A current signal, a rate model or a
     * Busy state each ask for light bars. Otherwise all five remaining conditions must hold.
     * ReportCache.isReported being true forces false in every case. Called from onCreate,
     * onStateChanged and the signal, rate and add-favorite observers.
     */
    fun updateOverlayState() {
        val isPulsing = getSignalViewModel().currentSignal.value != null
        val isRouteOverviewVisible = getSignalViewModel().rateModel.value != null
        val isRouteBusy = getMainViewModel().state.value is MainViewModel.State.Busy
        val isRouteIdle = getMainViewModel().tripState.value.tripState is TripViewModel.TripState.Idle
        val isShareButtonVisible = getMainViewModel().tripState.value.shareState is ShareViewModel.ShareState.Visible
        val isAddFavoriteDialogOpen = getMainViewModel().addFavoriteDialog.value != null
        val isFlitsActivityVisible =
            getMainViewModel().tripState.value.activityState is TripViewModel.ActivityState.Visible
        val currentTabUsed = getMainViewModel().tab.value == MainViewModel.Tab.MAP
        val darkModeForced = ReportCache.isReported

        setLightStatusBars(
            when {
                isPulsing -> true
                isRouteOverviewVisible -> true
                isRouteBusy -> true
                else -> isRouteIdle && isShareButtonVisible && !isAddFavoriteDialogOpen && isFlitsActivityVisible && !currentTabUsed
            }.and(!darkModeForced)
        )
    }

    /**
     * Shows a status message as overlay.
     */
    fun showRouteStatusMessage(allGood: Boolean) {
        // Once the activity is destroyed, nothing is emitted.
        if (isDestroyed) return

        val message =
            getString(
                if (allGood) {
                    R.string.all_good
                } else {
                    R.string.on_a_roll
                }
            )

        // tryEmit never suspends. If the messages flow cannot take the value without suspending,
        // tryEmit returns false and the message is dropped.
        getMainViewModel().messages.tryEmit(message)
    }

    /**
     * A non-null session cancels any open dialog and builds a new one for that session. A null
     * session re-shows the existing dialog, if there is one.
     */
    fun showParkingDialog(parkingTransactionSession: Parking4411Session?) {
        if (parkingTransactionSession != null) {
            parkingDialog?.cancel()
            val widthPx = ParkingDialogCloseCallback(this@MainActivity, 1)
            parkingDialog =
                ParkingSummaryDialog(this@MainActivity, parkingTransactionSession, widthPx)
        }

        parkingDialog?.apply {
            // The enter animation is applied only on the first show after the activity is created.
            // The flag is cleared at the end of this call, even when there was no dialog to show.
            if (applyParkingAnimation) {
                window?.attributes?.windowAnimations = R.style.ParkingDialogAnimation
            }

            // An already visible dialog is left as it is, so a repeated call does not call show
            // twice.
            if (!isShowing) {
                show()
            }
        }

        applyParkingAnimation = false
    }

    fun startHud(reason: HUDActivity.OpenReason) {
        featureProvider

        // Nothing starts when the feature check reports no HUD or when the launching intent turned
        // the HUD off.
        if (!featureChecker.isHudAvailable(this) || !isHudAllowed) return

        val intent = Intent(this, HUDActivity::class.java)
        // SINGLE_TOP and REORDER_TO_FRONT bring a running HUDActivity to the front instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("extra_open_reason", reason.description)
        startActivity(intent)
    }

    /**
     * Skipped while finishing, or when ReportCache reports the base service as running. Otherwise
     * any earlier validation is cancelled before a new one is launched on Main.
     */
    fun validateService() {
        if (isFinishing) return

        if (ReportCache.isRunning) {
            val message = "MainActivity" + " " + "FM base service was already running, no need to validate"
            AppLog.info(AppLog.logger(), message)
            return
        }
        validationJob?.cancel()
        validationJob = CoroutineHelpers.launchOn(Dispatchers.Main) { serviceValidationCoroutine(this@MainActivity) }
    }

    /**
     * Android calls this only for the configuration changes the manifest declares as handled;
     * other changes recreate the activity anyway. shouldRecreate makes handled changes recreate it
     * too.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSystemBars()
        if (shouldRecreate) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both transition animations are do_nothing, so the activity appears without a visible
        // transition.
        overrideTransition(this, R.anim.do_nothing, R.anim.do_nothing)

        // MapLibre must be set up with a context before a map view is inflated. The MapFragment is
        // only added later, by the pager.
        MapLibre.getInstance(this)

        window.apply {
            // Lays the content out behind the status bar, the navigation bar and a display cutout
            // on the short edges. Both bars are made transparent, so the insets listeners below
            // must pad the sheets themselves.
            setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }

        updateOverlayState()

        // getIdentifier returns 0 when the platform has no such dimension, and navigationBarHeight
        // then keeps its 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            navigationBarHeight = if (OrientationUtils.isLandscape(this)) 0 else resources.getDimensionPixelSize(
                resourceId
            )
        }

        val viewModel = getMainViewModel()
        // postValue delivers the height on a later main-thread pass rather than at once.
        viewModel.navigationBarOffset.postValue(navigationBarHeight)
        viewModel.onActivityCreated()

        // The three behaviors must exist before the insets listeners, updateBottomSheetHeight and
        // the state assignment below read them.
        mainBottomSheetBehavior = BottomSheetBehavior.from(binding.baseBottomSheetInclude.root)
        routeOverviewBottomSheetBehavior = BottomSheetBehavior.from(binding.routeOverViewBottomSheetInclude.root)
        favoriteDestinationBottomSheetBehavior = BottomSheetBehavior.from(binding.favoriteDestinationsBottomSheetInclude.root)

        mainBottomSheetBehavior.addBottomSheetCallback(MainBottomSheetCallback(this))

        // All three sheets register insets listeners on the same root view, each with the
        // navigation bar height measured above and its own behavior.
        ViewInsets.doOnApplyWindowInsets(
            binding.root,
            MainSheetInsetsListener(navigationBarHeight, mainBottomSheetBehavior, this, getMainViewModel())
        )
        ViewInsets.doOnApplyWindowInsets(
            binding.root,
            RouteOverviewSheetInsetsListener(navigationBarHeight, routeOverviewBottomSheetBehavior, this, getMainViewModel())
        )
        ViewInsets.doOnApplyWindowInsets(
            binding.root,
            FavoritesSheetInsetsListener(navigationBarHeight, favoriteDestinationBottomSheetBehavior, this, getMainViewModel())
        )

        CoroutineHelpers.launchOn(Dispatchers.Main, SheetSetupTask(this))

        // Runs before the state is assigned, so the sheet settles into its default state with the
        // peek and ratio computed for the current state.
        updateBottomSheetHeight()

        mainBottomSheetBehavior.state = getDefaultCollapsedState()

        // Extras from the launch intent are handled here on a cold start. onResume reads the same
        // intent again, so each handled extra is removed.
        checkIntentExtras()

        binding.footerInclude.apply {
            topSide.background = RoundedTopDrawable(
                ContextCompat.getColor(this@MainActivity, R.color.black),
                Dimens.dpToPx(26.6)
            )
            dashboardTabButton.setOnClickListener(DashboardTabClickListener(this@MainActivity))
            mapTabButton.setOnClickListener(MapTabClickListener(this@MainActivity))
            settings.setOnClickListener(SettingsClickListener(this@MainActivity))
            hamburgerMenu.setOnClickListener(MenuNavigationClickListener(this@MainActivity, 1))
        }

        val baseBottomSheet = binding.baseBottomSheetInclude
        baseBottomSheet.apply {
            headerInclude.apply {
                // DisposeOnViewTreeLifecycleDestroyed keeps the composition across detach and
                // reattach until the owning lifecycle is destroyed. The dialogs below that use
                // DisposeOnDetachedFromWindow drop theirs as soon as the view leaves the window.
                speedsContainerComposable.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                speedsContainerComposable.setContent {
                    SettingsActivityContent(this@MainActivity, 1).invoke(currentComposer, 0)
                }
                reportButton.setOnClickListener(ReportButtonClickListener(this@MainActivity))
            }

            bottomsheetContent.adapter = bottomSheetAdapter
            bottomsheetContent.layoutManager = LinearLayoutManager(
                bottomsheetContent.context
            )

            // Scroll changes inside the main sheet go to BottomSheetScrollListener.
            scroll.setOnScrollChangeListener(BottomSheetScrollListener(this@MainActivity))

            searchRoutePlaceholder.apply {
                root.setOnClickListener(SearchPlaceholderClickListener(this@MainActivity))
                actionButton.setOnClickListener(SearchPlaceholderActionClickListener(this@MainActivity, baseBottomSheet))
            }

            headerSearchInclude.apply {
                cancel.setOnClickListener(SearchCancelClickListener(this@MainActivity))
                // Each keystroke in the search field reaches SearchTextWatcher.
                search.addTextChangedListener(SearchTextWatcher(this@MainActivity))
            }

            bottomSheetAdapter.itemListener = BottomSheetItemClickListener(this@MainActivity)
        }

        ViewInsets.doOnApplyWindowInsets(binding.root, BaseSheetInsetsListener(this@MainActivity, baseBottomSheet))

        val routeOverview = binding.routeOverViewBottomSheetInclude
        routeOverview.apply {
            routesViewPager.apply {
                adapter = favoriteDestinationsAdapter
                // ViewPager2 keeps one neighbouring route page built on each side of the current
                // one.
                offscreenPageLimit = 1
                setPageTransformer(RoutePageTransformer())
                registerOnPageChangeCallback(RoutePageChangeCallback(this@MainActivity))
            }

            closeButton.setOnClickListener(RouteOverviewCloseClickListener(this@MainActivity, routeOverview))

            startRouteButton.setOnClickListener(StartRouteClickListener(0, routeOverview, this@MainActivity))
        }

        binding.favoriteDestinationsBottomSheetInclude.apply {
            favoriteDestinationsRecyclerView.layoutManager =
                LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
            favoriteDestinationsRecyclerView.adapter = mainPagerAdapter

            closeButton.setOnClickListener(FavoritesCloseClickListener(this@MainActivity))
        }

        mainPagerAdapter.itemListener = FavoriteItemClickListener(this@MainActivity)

        // Each FlowObserver in this method is given ON_START and ON_STOP together with its flow
        // and its collector.
        FlowObserver(
            lifecycle,
            getMainViewModel().favoriteDestinations,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            FavoriteDestinationsCollector(this)
        )

        binding.exitDialog.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { ExitDialogContent(this@MainActivity).invoke(currentComposer, 0) }
        }
        // routeErrorDialog is not required by inflateBinding, hence the safe call. The same holds
        // for testMeisterView, multiFab and customWarningBottomSheet.
        binding.routeErrorDialog?.apply {
            setContent { MainComposeLambda(this@MainActivity, 0).invoke(currentComposer, 0) }
        }

        // The country value is copied once, here, into an IntRef that the composable receives.
        // This method does not update it later.
        val briviNoRef = Ref.IntRef()
        briviNoRef.element = CountryBus.countryFlowRef.value
        binding.briviNoBottomsheet.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { BriviNoThemeContent(this@MainActivity, briviNoRef).invoke(currentComposer, 0) }
        }

        binding.attributionBottomSheet.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { AttributionContentLambda(this@MainActivity, 0).invoke(currentComposer, 0) }
        }

        FlowObserver(
            lifecycle,
            getMainViewModel().proDialogEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            ProDialogCollector(this)
        )

        // Which title and body the pro-expired dialog uses is decided once, from the devices
        // paired when the activity is created.
        val pairedTwoDevices: Boolean =
            BleDeviceManager.getInstance(this@MainActivity).pairedTypes.contains(FMDeviceVersion.TWO)
        val titleId =
            if (pairedTwoDevices) R.string.your_pro_subscription_is_expired_two else R.string.your_pro_subscription_is_expired
        val bodyId = if (pairedTwoDevices) R.string.pro_expired_with_two else R.string.thanks_for_the_support

        FlowObserver(
            lifecycle,
            getMainViewModel().showProExpiredDialog,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            ProExpiredDialogCoroutine(this, titleId, bodyId)
        )
        val whatsNewObserver = WhatsNewObserver(this)
        FlowObserver(lifecycle, getMainViewModel().whatsNewState, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { whatsNewObserver.observe(it) }

        // lazy, so the FirmwareUpdateSheet is built only when the collector first asks for it.
        val deviceUpdateValue = lazy { FirmwareUpdateSheet(this) {} }
        FlowObserver(
            lifecycle,
            getMainViewModel().deviceUpdateEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            DeviceUpdateCollector(this, deviceUpdateValue)
        )
        FlowObserver(
            lifecycle,
            getMainViewModel().secondDeviceUpdateEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            SecondDeviceUpdateCollector(this)
        )
        FlowObserver(
            lifecycle,
            getMainViewModel().announcementEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            AnnouncementCollector(this)
        )

        binding.topAppContent.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { TopAppContentLambda2(this@MainActivity, 0).invoke(currentComposer, 0) }
        }

        binding.testMeisterView?.apply {
            setContent { TestMeisterContent(this@MainActivity) }
        }

        // The manager gets pulseMicrophone as its listening callback and SpeechResultReceiver for
        // the recognised text.
        val speechInput = SpeechToTextManager(
            this,
            this::pulseMicrophone,
            SpeechResultReceiver(this)
        )
        bindSpeechSearchIcon(this, "", speechInput)

        val onTabChanged = this::onTabChanged
        // LiveData observers bound to this activity receive values only while it is at least
        // started, and they are removed on destroy.
        getMainViewModel().tab.observe(this) { onTabChanged.invoke(it) }

        // state is collected three times in this method: here, by StateChangeTask, and for the
        // footer visibility near the end.
        FlowObserver(
            lifecycle,
            getMainViewModel().state,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            this::onStateChanged
        )

        val onReportSelected = this::onReportSelected
        getMainViewModel().selectedReport.observe(this) { onReportSelected.invoke(it) }

        val bottomSheetItemsObserver = BottomSheetItemsObserver(this, binding.baseBottomSheetInclude)
        getMainViewModel().bottomSheetItems.observe(this) { bottomSheetItemsObserver.invoke(it) }

        // While the query is empty, the list shows the default sheet items rather than the
        // results. Clearing the field therefore restores the normal list even if stale results
        // arrive.
        val searchResultsObserver = { items: List<ListItem> -> bottomSheetAdapter.setListItems(if (getMainViewModel().searchQuery.value.isEmpty()) getMainViewModel().bottomSheetItems.value.orEmpty() else items) }
        getMainViewModel().searchResults.observe(this) { searchResultsObserver.invoke(it) }

        FlowObserver(
            lifecycle,
            locationViewModel.events,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            LocationEventsCollector(this)
        )
        // The map (not a first start, which goes on to the onboarding) asks for the location permission whenever the check finds it missing.
        FlowObserver(lifecycle, getLocationPermissionViewModel().promptState, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) {
            // The request is made only when the prompt state is SHOW, the activity is not
            // finishing, and the tutorial flag is set.
            if (it == permissions.PromptState.SHOW && !isFinishing && app.progress.PrefKeys.finishedTutorial1.getBoolean(this)) locationViewModel.requestPermission()
        }

        val routeOverviewBinding = binding.routeOverViewBottomSheetInclude
        val routesObserver = RoutesObserver(0, routeOverviewBinding, this)
        getMainViewModel().routes.observe(this) { routesObserver.invoke(it) }

        val routeStatusObserver = RouteStatusObserver(0, this, routeOverviewBinding)
        getMainViewModel().routeStatus.observe(this) { routeStatusObserver.invoke(it) }

        val routeDestinationObserver = RouteDestinationObserver(this, routeOverviewBinding)
        getMainViewModel().routeDestination.observe(this) { routeDestinationObserver.invoke(it) }

        val favoriteItemsObserver =
            FavoriteItemsObserver(this, binding.favoriteDestinationsBottomSheetInclude)
        getMainViewModel().favoriteDestinationItems.observe(this) { favoriteItemsObserver.invoke(it) }

        // A change in the rate model or the current signal can flip the status-bar appearance, so
        // either one reruns updateOverlayState.
        getSignalViewModel().rateModel.observe(this) { updateOverlayState() }

        getSignalViewModel().currentSignal.observe(this) { updateOverlayState() }

        FlowObserver(
            lifecycle,
            getDashboardViewModel().events,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            DashboardEventsCollector(this)
        )

        // The dashboard card padding depends on showDashboardCard, so each change recomputes the
        // heights and forces a relayout.
        getMainViewModel().showDashboardCard.observe(this) { updateBottomSheetHeight(requestLayout = true) }

        FlowObserver(
            lifecycle,
            getMainViewModel().state,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            StateChangeTask(this)
        )

        getMainViewModel().addFavoriteDialog.observe(this) { updateOverlayState() }
        lifecycleScope.launch {
            // Collected in lifecycleScope, so unlike the FlowObservers this runs from creation
            // until destroy, in the background too, and opens the edit dialog for each option
            // emitted.
            getMainViewModel().favoriteOptions.collect { showDestinationEditDialog(getMainViewModel(), it) }
        }

        FlowObserver(
            lifecycle,
            getMainViewModel().tripState,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            TripStateCollector(this)
        )

        val mapEventsObserver = MapEventsObserver(this)
        getMainViewModel().mapEvents.observe(this) { mapEventsObserver.invoke(it) }

        FlowObserver(
            lifecycle,
            DarkThemeFlow.darkThemeFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            DarkThemeCollector(this, null) as suspend (Boolean) -> Unit
        )
        FlowObserver(
            lifecycle,
            getMainViewModel().routeEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            RouteEventsCollector(this)
        )
        FlowObserver(
            lifecycle,
            getMainViewModel().messages,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            MessagesCollector(this)
        )

        // The screen events (search opened or closed, a destination chosen, the route overview,
        // parking details) lay the sheets out.
        val mainStateHandler = MainStateHandler(
            2, this, MainActivity::class.java, "onMainEvent",
            "onMainEvent(Lnl/talririx/fmx/activities/main/MainViewModel\$Event;)V", 4
        )
        FlowObserver(
            lifecycle,
            getMainViewModel().currentEvent,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { event: MainViewModel.Event -> mainStateHandler.invoke(event) }

        // The route suggestion to home or work follows the suggestion view model's events, from
        // the first location found on.
        val melsaVikCollector = MelsaVikCollector(this)
        FlowObserver(
            lifecycle,
            melsaVikViewModel.eventFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { event: MelsaVikViewModel.UiEvent -> melsaVikCollector.emit(event) }
        // Only on a fresh start. The view model outlives a recreation, so launching again would
        // run a second location watcher in the same viewModelScope.
        if (savedInstanceState == null) {
            melsaVikViewModel.viewModelScope.launch { LocationObserver(melsaVikViewModel).invoke() }
        }

        binding.viewPager.apply {
            this.adapter = pagerAdapter
            // With two pages, a limit of 2 keeps both the map and the dashboard alive while the
            // other tab is showing.
            offscreenPageLimit = 2
        }

        // Registered with this activity as owner, so the back callback is active only while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, MainBackPressedCallback(this))

        binding.galsaFenComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.galsaFenComposeView.setContent {
            ReportSheetContent(this@MainActivity).invoke(currentComposer, 0)
        }

        binding.signalFullScreenComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.signalFullScreenComposeView.setContent {
            ContentComposable(this@MainActivity).invoke(currentComposer, 0)
        }

        binding.multiFab?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MultiFabContent(this@MainActivity) }
        }

        binding.toastView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.toastView.setContent {
            app.theme.AppTheme { DensityContent(this@MainActivity).invoke(currentComposer, 0) }
        }

        binding.baseBottomSheetInclude.bottomSheetShadowComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BottomSheetShadow(this@MainActivity) }
        }

        binding.composeDialogView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ContentComposeLambda(this@MainActivity, this@apply).invoke(currentComposer, 0) }
        }

        binding.baseBottomSheetInclude.headerInclude.reportButton.setContent {
            ReportButton(this@MainActivity)
        }

        binding.customWarningBottomSheet?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MainComposeContent(this@MainActivity, 0).invoke(currentComposer, 0) }
        }

        binding.bottomSheet.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AutoStartPermissionContent(this@MainActivity).invoke(currentComposer, 0) }
        }

        // Without background location, this branch decides between the API 34 prompt task and the
        // plain permission check. With it already granted, only the check runs.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION")
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Any one of these is enough. The device-list condition needs both the view model's
            // flag and a non-empty parsed device list, and a missing setting parses as the empty
            // string.
            val needsBackgroundLocation =
                featureChecker.isAutoInstalled(application) ||
                    AppSettings.needsBackgroundLocation.getBoolean(this) ||
                    AppSettings.wantsBackgroundLocation.getBoolean(this) ||
                    (getMainViewModel().requiresBackgroundLocation &&
                        DeviceListParser.parse(AppSettings.backgroundLocationDevices.getString(this) ?: "").isNotEmpty())
            // UPSIDE_DOWN_CAKE is API 34. Below it, or when nothing needs background location, the
            // ordinary permission check runs instead.
            if (needsBackgroundLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                CoroutineHelpers.launchOn(Dispatchers.Main, BackgroundLocationPromptTask(this))
            } else {
                getLocationPermissionViewModel().check()
            }
        } else {
            getLocationPermissionViewModel().check()
        }

        // On API 33 and up this sets new content on the same bottomSheet view that received the
        // auto-start content above, replacing that composition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.bottomSheet.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { NotificationPermissionContent(this@MainActivity).invoke(currentComposer, 0) }
            }
        }

        locationViewModel.viewModelScope.launch { locationViewModel.loadStoredMarker() }

        // Deep-link actions are handled after the sheets and observers exist, because the actions
        // change view-model state that those observers lay out.
        handleIntentAction(intent)

        val isSdkEnabled = featureChecker.isHudAvailable(this)
        val sessionTracker = this.subscriptions

        // With autostart off, or no HUD available, no subscriptions are made. With
        // autostart-when-opening on, the HUD starts at once instead of waiting for a trigger.
        if (isSdkEnabled && PreferenceKeys.hudAutostart.getBoolean(this)) {
            if (PreferenceKeys.hudAutostartWhenOpening.getBoolean(this)) {
                startHud(HUDActivity.OpenReason.AUTOSTART_WHEN_OPENING)
            } else {
                // Each subscription clears all three as soon as one of them fires
                val androidAuto = Ref.ObjectRef<EventBusLifecycleOwner?>()
                val connectedCar = Ref.ObjectRef<EventBusLifecycleOwner?>()
                val connectedBle = Ref.ObjectRef<EventBusLifecycleOwner?>()
                // Built before the subscriptions, with empty refs. The refs are filled as each
                // subscription is made, so clearAll can reach all three when it later runs.
                val clearAll = CloseCallbacksAction(androidAuto, connectedCar, connectedBle)

                val androidAutoSubscription = AndroidAutoEventBus.getBusAndroidAutoServiceActive()
                    .subscribe(MainCallback(0, this, clearAll))
                sessionTracker.add(androidAutoSubscription)
                androidAuto.element = androidAutoSubscription

                val connectedCarSubscription = busDeviceMotionStatus.subscribe { ReportActionHandler(1, this, clearAll).invoke(it) }
                sessionTracker.add(connectedCarSubscription)
                connectedCar.element = connectedCarSubscription

                val connectedBleSubscription = DriveStateBus.getBusDriveStateChanged()
                    .subscribe(DriveStateAutostartConsumer(this, clearAll))
                sessionTracker.add(connectedBleSubscription)
                connectedBle.element = connectedBleSubscription
            }
        }

        // Only on a fresh start, not a recreation, so at most one startup dialog appears per
        // launch.
        if (savedInstanceState == null) {
            val startupViewModel = getMainViewModel()
            val context = startupViewModel.getApplication<android.app.Application>()
            val announcement = Announcements.items.firstOrNull { it.isApplicable(context) }

            val deviceUpdateSetting = AppSettings.pendingDeviceUpdate
            // A pending update is stored as JSON in the default shared preferences. If the key
            // exists but the value cannot be read, the serialised default is parsed instead.
            val update = if (deviceUpdateSetting.contains(context)) {
                Gson().fromJson(
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(deviceUpdateSetting.key, Gson().toJson(deviceUpdateSetting.defaultValue)),
                    BleDeviceUpdate::class.java
                )
            } else {
                null
            }
            val secondDeviceUpdateSetting = AppSettings.pendingSecondDeviceUpdate
            val secondUpdate = if (secondDeviceUpdateSetting.contains(context)) {
                Gson().fromJson(
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(secondDeviceUpdateSetting.key, Gson().toJson(secondDeviceUpdateSetting.defaultValue)),
                    BleDeviceUpdate::class.java
                )
            } else {
                null
            }

            // The introduction check comes from the Hilt entry point on the application, since it
            // is not injected into this activity.
            val introductionCheck = EntryPointAccessors.fromApplication(context, MainEntryPoint::class.java).introductionCheck()
            val introductionSetting = AppSettings.introductionShown
            // The introduction is skipped when it was shown before, when the check allows skipping
            // it, or when no user is logged in. Otherwise it is marked shown and shown once.
            if (introductionSetting.getBoolean(context) ||
                introductionCheck.allows(context) ||
                AccountManager.getInstance(context).user == null
            ) {
                val ratingSetting = AppSettings.ratingPromptShown
                // Ask for a rating once the app has been installed for more than a week
                val showRatingPrompt = !ratingSetting.getBoolean(context) &&
                    !AppSettings.ratingPromptDisabled.getBoolean(context) &&
                    Days.daysBetween(
                        DateTime(InstallDateUtil.getInstallDate(context)),
                        DateTime(Calendar.getInstance().time)
                    ).days > 7

                // Exactly one item is chosen, in priority order: rating prompt, first device
                // update, second device update, announcement. Example: installed 8 days ago gives
                // 8 > 7 and the prompt; exactly 7 whole days does not.
                if (showRatingPrompt) {
                    // The flag is stored before the prompt is shown, so the prompt appears at most
                    // once even if this start is cut short.
                    ratingSetting.setBoolean(context, true)
                    startupViewModel.showRatingPrompt.value = true
                } else if (update?.releasenotes != null) {
                    startupViewModel.deviceUpdate.value = update
                    // Each update is removed after it is handed to the view model, so its release
                    // notes show once. An update without release notes stays stored.
                    deviceUpdateSetting.remove(context)
                } else if (secondUpdate?.releasenotes != null) {
                    startupViewModel.secondDeviceUpdate.value = secondUpdate
                    secondDeviceUpdateSetting.remove(context)
                } else if (announcement != null) {
                    startupViewModel.announcement.value = announcement
                } else {
                    // When no startup item applies, the activity listens for in-background
                    // changes, which drive the what's-new check in onBackgroundChanged.
                    val backgroundSubscription = InBackgroundBus.busInBackgroundChanged().subscribe(
                        this::onBackgroundChanged
                    )
                    sessionTracker.add(backgroundSubscription)
                    eventDispatcher = backgroundSubscription
                }
            } else {
                introductionSetting.setBoolean(context, true)
                startupViewModel.showIntroduction.value = true
            }
        }

        // The footer shows only in portrait and only outside Busy and Idle.
        FlowObserver(
            lifecycle,
            getMainViewModel().state,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { state: MainViewModel.State ->
            binding.footerInclude.root.visibility =
                if (state !is MainViewModel.State.Busy &&
                    state !is MainViewModel.State.Idle &&
                    OrientationUtils.isPortrait(this@MainActivity)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        val startupViewModel = getMainViewModel()
        // runBlocking waits for StartupCheckTask on the main thread. The follow-up is launched
        // only when the check returns true.
        if (runBlocking(block = StartupCheckTask(startupViewModel))) {
            CoroutineHelpers.launchOn(Dispatchers.Main, StartupFollowUpTask(this))
        }
    }

    /**
     * Shows the tab's pager page and marks its footer button. Page 0 is the map, page 1 the
     * dashboard.
     */
    fun onTabChanged(tab: MainViewModel.Tab) {
        val isMapSelected = tab == MainViewModel.Tab.MAP
        // Translates the view model's Tab into the MainTab that the handler takes.
        TabSelectionHandler(
            1, this, MainActivity::class.java, "onTabChanged",
            "onTabChanged(Lnl/talririx/fmx/activities/main/MainViewModel\$MainTab;)V", 0
        ).invoke(if (isMapSelected) MainViewModel.MainTab.MAP else MainViewModel.MainTab.DASHBOARD)
        getMainViewModel().mainScreenParams.value =
            if (isMapSelected) MainViewModel.MainScreenParams.Map else MainViewModel.MainScreenParams.Dashboard
    }

    /**
     * Shows the header of the state in the main sheet: the search field while searching, the
     * speeds header otherwise, and the search placeholder on the dashboard.
     */
    suspend fun onStateChanged(state: MainViewModel.State) {
        // Search swaps the speeds header for the search header. The search placeholder shows only
        // on the dashboard.
        viewModelReport = state
        val isSearch = state == MainViewModel.State.Search
        binding.baseBottomSheetInclude.apply {
            headerSearchInclude.root.visibility = if (isSearch) View.VISIBLE else View.GONE
            headerInclude.root.visibility = if (isSearch) View.GONE else View.VISIBLE
            searchRoutePlaceholder.root.visibility =
                if (state == MainViewModel.State.Dashboard) View.VISIBLE else View.GONE
        }
        // Heights are updated before the sheet state changes, because the peek and ratio depend on
        // the new state.
        updateBottomSheetHeight(requestLayout = true)
        when {
            isSearch -> {
                // Expanded for search, with focus moved into the field so typing can start at
                // once.
                mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.baseBottomSheetInclude.headerSearchInclude.search.requestFocus()
            }
            state is MainViewModel.State.Busy || state == MainViewModel.State.Idle ->
                mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            else -> if (mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                mainBottomSheetBehavior.state = getDefaultCollapsedState()
            }
        }
        updateOverlayState()
    }

    /**
     * A selected report is shown on the map. Clearing the selection returns to the report list the
     * user came from, once.
     */
    fun onReportSelected(report: Report?) {
        if (report != null) {
            // The report is highlighted first, then the map tab is selected so the report can be
            // seen.
            getMainViewModel().highlightedReport.value = report
            getMainViewModel().selectTab(MainViewModel.MainTab.MAP, false)
        }
        // The report sheet shows the report; clearing it returns to the report list once.
        ReportResultHandler(this).invoke(report)
    }

    /** Back in the foreground, the dynamic what's-new may show (WhatsNewCheck). */
    fun onBackgroundChanged(inBackground: Boolean) {
        WhatsNewCheck(this).invoke(inBackground)
    }

    /**
     * Pulses the rings behind the microphone while speech input listens; false stops them (the
     * animators and their listeners are IconPulseAnimationFunction's).
     */
    fun pulseMicrophone(pulse: Boolean) {
        IconPulseAnimationFunction(1, this, MainActivity::class.java, "pulseMicrophone", "pulseMicrophone(Z)V", 0).invoke(pulse)
    }

    /**
     * Builds the binding by looking up each view. Required views end the block with null, and the
     * exception names the view whose ID was last being looked up. Views used with safe calls in
     * onCreate are looked up without being required.
     */
    override fun inflateBinding(): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val antwerpenRootView = ViewBindings.findChildViewById<ComposeView>(view, R.id.antwerpen_root_view)
        // Each lookup stores its ID in id first, so a failing lookup leaves id on the view that is
        // missing.
        var id = R.id.attributionBottomSheet
        // The labelled runs return null to their own level. An include that fails inside throws at
        // once with its own ID, while a failure at the top level falls through to the throw at the
        // end.
        val mainBinding = run root@{
            val attributionBottomSheet =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.attributionBottomSheet) ?: return@root null
            id = R.id.baseBottomSheetInclude
            val baseView = ViewBindings.findChildViewById<View>(view, R.id.baseBottomSheetInclude) ?: return@root null

            var baseId = R.id.bottomSheetShadowComposeView
            val baseBottomSheetInclude = run base@{
                val bottomSheetShadowComposeView =
                    ViewBindings.findChildViewById<ComposeView>(baseView, R.id.bottomSheetShadowComposeView)
                        ?: return@base null
                baseId = R.id.bottomsheetContent
                val bottomsheetContent =
                    ViewBindings.findChildViewById<RecyclerView>(baseView, R.id.bottomsheetContent) ?: return@base null
                baseId = R.id.headerGuideline
                val headerGuideline =
                    ViewBindings.findChildViewById<View>(baseView, R.id.headerGuideline) ?: return@base null
                baseId = R.id.header_include
                val headerView = ViewBindings.findChildViewById<View>(baseView, R.id.header_include) ?: return@base null

                var headerId = R.id.reportButton
                val headerInclude = run header@{
                    val reportButton =
                        ViewBindings.findChildViewById<ComposeView>(headerView, R.id.reportButton) ?: return@header null
                    headerId = R.id.speedsContainerComposable
                    val speedsContainerComposable =
                        ViewBindings.findChildViewById<ComposeView>(headerView, R.id.speedsContainerComposable)
                            ?: return@header null
                    BottomSheetHeaderBinding(headerView as ConstraintLayout, reportButton, speedsContainerComposable)
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + headerView.resources.getResourceName(headerId)
                )

                baseId = R.id.header_search_include
                val searchView =
                    ViewBindings.findChildViewById<View>(baseView, R.id.header_search_include) ?: return@base null

                var searchId = R.id.cancel
                val headerSearchInclude = run search@{
                    val cancel = ViewBindings.findChildViewById<TextView>(searchView, R.id.cancel) ?: return@search null
                    searchId = R.id.microphone
                    // The microphone must exist, but the search binding does not keep it.
                    ViewBindings.findChildViewById<FrameLayout>(searchView, R.id.microphone) ?: return@search null
                    searchId = R.id.search
                    val search = ViewBindings.findChildViewById<EditText>(searchView, R.id.search) ?: return@search null
                    searchId = R.id.searchAction
                    val searchAction =
                        ViewBindings.findChildViewById<ImageView>(searchView, R.id.searchAction) ?: return@search null
                    searchId = R.id.searchBounds
                    val searchBounds =
                        ViewBindings.findChildViewById<View>(searchView, R.id.searchBounds) ?: return@search null
                    searchId = R.id.speechPulseBackground
                    val speechPulseBackground =
                        ViewBindings.findChildViewById<ImageView>(searchView, R.id.speechPulseBackground)
                            ?: return@search null
                    searchId = R.id.speechPulseBackground2
                    val speechPulseBackground2 =
                        ViewBindings.findChildViewById<ImageView>(searchView, R.id.speechPulseBackground2)
                            ?: return@search null
                    BottomSheetSearchHeaderBinding(
                        searchView as ConstraintLayout,
                        cancel,
                        search,
                        searchAction,
                        searchBounds,
                        speechPulseBackground,
                        speechPulseBackground2
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + searchView.resources.getResourceName(searchId)
                )

                baseId = R.id.scroll
                val scroll = ViewBindings.findChildViewById<NestedScrollView>(baseView, R.id.scroll) ?: return@base null
                baseId = R.id.searchRoutePlaceholder
                val placeholderView =
                    ViewBindings.findChildViewById<View>(baseView, R.id.searchRoutePlaceholder) ?: return@base null
                // bind checks the placeholder's own children.
                val searchRoutePlaceholder = SearchRoutePlaceholderBinding.bind(placeholderView)
                baseId = R.id.searchShadow
                val searchShadow =
                    ViewBindings.findChildViewById<LinearLayout>(baseView, R.id.searchShadow) ?: return@base null
                BaseBottomSheetBinding(
                    baseView as ConstraintLayout,
                    bottomSheetShadowComposeView,
                    bottomsheetContent,
                    headerGuideline,
                    headerInclude,
                    headerSearchInclude,
                    scroll,
                    searchRoutePlaceholder,
                    searchShadow
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + baseView.resources.getResourceName(baseId)
            )

            id = R.id.baseBottomSheetParentLayout
            val baseBottomSheetParentLayout =
                ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.baseBottomSheetParentLayout)
                    ?: return@root null
            // Optional: null when the layout has no such view.
            val baseBottomSheetShadow = ViewBindings.findChildViewById<View>(view, R.id.baseBottomSheetShadow)
            id = R.id.briviNoBottomsheet
            val briviNoBottomsheet =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.briviNoBottomsheet) ?: return@root null
            id = R.id.bottomSheet
            val bottomSheet = ViewBindings.findChildViewById<ComposeView>(view, R.id.bottomSheet) ?: return@root null
            id = R.id.composeDialogView
            val composeDialogView =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.composeDialogView) ?: return@root null
            val customWarningBottomSheet =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.customWarningBottomSheet)
            id = R.id.exitDialog
            val exitDialog = ViewBindings.findChildViewById<ComposeView>(view, R.id.exitDialog) ?: return@root null
            id = R.id.extraBottomSheetsCoordinator
            val extraBottomSheetsCoordinator =
                ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.extraBottomSheetsCoordinator)
                    ?: return@root null
            id = R.id.fade
            val fade = ViewBindings.findChildViewById<View>(view, R.id.fade) ?: return@root null
            id = R.id.favoriteDestinationsBottomSheetInclude
            val favoritesView =
                ViewBindings.findChildViewById<View>(view, R.id.favoriteDestinationsBottomSheetInclude)
                    ?: return@root null

            var favoritesId = R.id.closeButton
            val favoriteDestinationsBottomSheetInclude = run favorites@{
                val closeButton =
                    ViewBindings.findChildViewById<ImageView>(favoritesView, R.id.closeButton) ?: return@favorites null
                favoritesId = R.id.emptyState
                val emptyState =
                    ViewBindings.findChildViewById<LinearLayout>(favoritesView, R.id.emptyState) ?: return@favorites null
                favoritesId = R.id.favoriteDestinationsRecyclerView
                val favoriteDestinationsRecyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(favoritesView, R.id.favoriteDestinationsRecyclerView)
                        ?: return@favorites null
                favoritesId = R.id.favoriteTitle
                // The title must exist, but it is not stored in the binding.
                ViewBindings.findChildViewById<TextView>(favoritesView, R.id.favoriteTitle) ?: return@favorites null
                FavoriteDestinationsBottomSheetBinding(
                    favoritesView as ConstraintLayout,
                    closeButton,
                    emptyState,
                    favoriteDestinationsRecyclerView
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + favoritesView.resources.getResourceName(favoritesId)
            )

            id = R.id.footerInclude
            val footerView = ViewBindings.findChildViewById<View>(view, R.id.footerInclude) ?: return@root null

            var footerId = R.id.dashboardTabButton
            val footerInclude = run footer@{
                val dashboardTabButton =
                    ViewBindings.findChildViewById<LinearLayout>(footerView, R.id.dashboardTabButton)
                        ?: return@footer null
                footerId = R.id.dashboardTabButtonText
                val dashboardTabButtonText =
                    ViewBindings.findChildViewById<TextView>(footerView, R.id.dashboardTabButtonText)
                        ?: return@footer null
                val footerContainer = footerView as LinearLayout
                footerId = R.id.hamburgerMenu
                val hamburgerMenu =
                    ViewBindings.findChildViewById<ImageView>(footerView, R.id.hamburgerMenu) ?: return@footer null
                footerId = R.id.mapTabButton
                val mapTabButton =
                    ViewBindings.findChildViewById<LinearLayout>(footerView, R.id.mapTabButton) ?: return@footer null
                footerId = R.id.mapTabButtonText
                val mapTabButtonText =
                    ViewBindings.findChildViewById<TextView>(footerView, R.id.mapTabButtonText) ?: return@footer null
                footerId = R.id.settings
                val settings = ViewBindings.findChildViewById<ImageView>(footerView, R.id.settings) ?: return@footer null
                footerId = R.id.topSide
                val topSide = ViewBindings.findChildViewById<View>(footerView, R.id.topSide) ?: return@footer null
                FooterBinding(
                    footerContainer,
                    dashboardTabButton,
                    dashboardTabButtonText,
                    footerContainer,
                    hamburgerMenu,
                    mapTabButton,
                    mapTabButtonText,
                    settings,
                    topSide
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + footerView.resources.getResourceName(footerId)
            )

            val root = view as ConstraintLayout
            val multiFab = ViewBindings.findChildViewById<ComposeView>(view, R.id.multiFab)
            val proAABottomSheet = ViewBindings.findChildViewById<ComposeView>(view, R.id.proAABottomSheet)
            id = R.id.galsaFenComposeView
            val galsaFenComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.galsaFenComposeView) ?: return@root null
            id = R.id.rerouteBottomSheet
            // Required, but not kept in the binding.
            ViewBindings.findChildViewById<ComposeView>(view, R.id.rerouteBottomSheet) ?: return@root null
            val routeErrorDialog = ViewBindings.findChildViewById<ComposeView>(view, R.id.routeErrorDialog)
            id = R.id.routeOverViewBottomSheetInclude
            val routeOverviewView =
                ViewBindings.findChildViewById<View>(view, R.id.routeOverViewBottomSheetInclude) ?: return@root null

            var routeOverviewId = R.id.closeButton
            val routeOverViewBottomSheetInclude = run routeOverview@{
                val closeButton =
                    ViewBindings.findChildViewById<ImageView>(routeOverviewView, R.id.closeButton)
                        ?: return@routeOverview null
                routeOverviewId = R.id.destinationAddress
                val destinationAddress =
                    ViewBindings.findChildViewById<TextView>(routeOverviewView, R.id.destinationAddress)
                        ?: return@routeOverview null
                routeOverviewId = R.id.destinationName
                val destinationName =
                    ViewBindings.findChildViewById<TextView>(routeOverviewView, R.id.destinationName)
                        ?: return@routeOverview null
                routeOverviewId = R.id.favoriteButton
                val favoriteButton =
                    ViewBindings.findChildViewById<ImageView>(routeOverviewView, R.id.favoriteButton)
                        ?: return@routeOverview null
                routeOverviewId = R.id.loaderContainer
                val loaderContainer =
                    ViewBindings.findChildViewById<LinearLayout>(routeOverviewView, R.id.loaderContainer)
                        ?: return@routeOverview null
                routeOverviewId = R.id.loadingText
                val loadingText =
                    ViewBindings.findChildViewById<TextView>(routeOverviewView, R.id.loadingText)
                        ?: return@routeOverview null
                routeOverviewId = R.id.navBarOffset
                val navBarOffset =
                    ViewBindings.findChildViewById<View>(routeOverviewView, R.id.navBarOffset)
                        ?: return@routeOverview null
                routeOverviewId = R.id.progress
                ViewBindings.findChildViewById<ProgressBar>(routeOverviewView, R.id.progress)
                    ?: return@routeOverview null
                routeOverviewId = R.id.routesViewPager
                val routesViewPager =
                    ViewBindings.findChildViewById<ViewPager2>(routeOverviewView, R.id.routesViewPager)
                        ?: return@routeOverview null
                routeOverviewId = R.id.startRouteButton
                val startRouteButton =
                    ViewBindings.findChildViewById<MultiButton>(routeOverviewView, R.id.startRouteButton)
                        ?: return@routeOverview null
                routeOverviewId = R.id.topContentContainer
                ViewBindings.findChildViewById<ConstraintLayout>(routeOverviewView, R.id.topContentContainer)
                    ?: return@routeOverview null
                RouteOverviewBottomSheetBinding(
                    routeOverviewView as ConstraintLayout,
                    closeButton,
                    destinationAddress,
                    destinationName,
                    favoriteButton,
                    loaderContainer,
                    loadingText,
                    navBarOffset,
                    routesViewPager,
                    startRouteButton
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + routeOverviewView.resources.getResourceName(routeOverviewId)
            )

            id = R.id.routeOverviewBottomSheetShadow
            val routeOverviewBottomSheetShadow =
                ViewBindings.findChildViewById<View>(view, R.id.routeOverviewBottomSheetShadow) ?: return@root null
            id = R.id.signalFullScreenComposeView
            val signalFullScreenComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.signalFullScreenComposeView) ?: return@root null
            val testMeisterView = ViewBindings.findChildViewById<ComposeView>(view, R.id.testMeisterView)
            id = R.id.toastView
            val toastView = ViewBindings.findChildViewById<ComposeView>(view, R.id.toastView) ?: return@root null
            id = R.id.topAppContent
            val topAppContent = ViewBindings.findChildViewById<ComposeView>(view, R.id.topAppContent) ?: return@root null
            id = R.id.viewPager
            val viewPager =
                ViewBindings.findChildViewById<NonSwipeableViewPager>(view, R.id.viewPager) ?: return@root null

            ActivityMainBinding(
                root,
                attributionBottomSheet,
                baseBottomSheetInclude,
                baseBottomSheetParentLayout,
                baseBottomSheetShadow,
                briviNoBottomsheet,
                bottomSheet,
                composeDialogView,
                customWarningBottomSheet,
                exitDialog,
                extraBottomSheetsCoordinator,
                fade,
                favoriteDestinationsBottomSheetInclude,
                footerInclude,
                multiFab,
                galsaFenComposeView,
                routeErrorDialog,
                routeOverViewBottomSheetInclude,
                routeOverviewBottomSheetShadow,
                signalFullScreenComposeView,
                testMeisterView,
                toastView,
                topAppContent,
                viewPager
            )
        }
        // Reached only when a top-level lookup returned null, and id then holds that view's ID.
        return mainBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onPause() {
        super.onPause()
        // The highlighted report is cleared when leaving the screen, unless the view model asks to
        // keep the map selection.
        if (!getMainViewModel().keepMapSelection) getMainViewModel().highlightedReport.value = null

        // The parking dialog and the service validation do not outlive the pause. onResume
        // validates again, and a stored summary extra shows the dialog again.
        parkingDialog?.cancel()
        validationJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        getMainViewModel().checkProExpired()

        // Sets the process-wide animator duration scale to 1, so animations run at normal speed
        // whatever the system setting is. If the call fails, the failure is logged and ignored.
        try {
            // setDurationScale is hidden API, so it is called through reflection
            ValueAnimator::class.java
                .getMethod("setDurationScale", Float::class.javaPrimitiveType)
                .invoke(null, 1.0f)
        } catch (e: Exception) {
            AppLog.warn("Could not override animation duration scale for map", e)
        }

        updateSystemBars()

        CoroutineHelpers.launchOn(Dispatchers.Main, ResumeTask(this))

        // Reads the same intent as onCreate did. Extras that were removed there are not handled
        // again.
        checkIntentExtras()

        if (intent.extras != null && intent.hasExtra("Parking4411TransactionSummary")) {
            showParkingDialog(
                intent.getParcelableExtra("Parking4411TransactionSummary")
            )
        }

        // Waits 500 ms, then reports the current location permission, unless the activity is
        // finishing or a permission request is still open.
        CoroutineHelpers.launchOn(Dispatchers.Main) {
            delay(500L)

            if (!isFinishing && !PermissionChecker.isRequestPending) {
                tripViewModel.updateLocationPermission(
                    PermissionsManager.areLocationPermissionsGranted(this@MainActivity)
                )
            }
        }

        validateService()

        val viewModel = getMainViewModel()
        // After one second, shows the notification permission sheet if the permission is missing
        // and the sheet has never been shown. It runs in viewModelScope, so it also completes if
        // the activity goes away in the meantime.
        val notificationCheck: suspend () -> Unit = {
            delay(1000L)

            if (ContextCompat.checkSelfPermission(this@MainActivity, "android.permission.POST_NOTIFICATIONS") !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val notificationPermissionViewModel = getNotificationViewModel()
                if (!PreferenceKeys.notificationPermissionShown.getBoolean(notificationPermissionViewModel.application)) {
                    notificationPermissionViewModel.state.value = PermissionSheetState.SHOW
                }
            }
        }
        viewModel.viewModelScope.launch { notificationCheck() }
    }

    override fun onStart() {
        super.onStart()

        lifecycleScope.launch(block = StartTask(this))
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // Finishing without a configuration change means the activity is really closing, not being
        // rebuilt.
        if (isFinishing && !isChangingConfigurations) {
            // The closed-app notification is posted only on the first such close; the flag is
            // cleared before it is built.
            if (PreferenceKeys.fmFirstTimeClosedThroughRecents.getBoolean(this)) {
                PreferenceKeys.fmFirstTimeClosedThroughRecents.setBoolean(this, false)

                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    val mNotificationManager = NotificationManagerCompat.from(this)
                    val appName = getString(R.string.app_name)
                    // A fixed ID, so a second post would replace the first notification rather
                    // than add another.
                    val notificationId = 78624
                    val body = getString(R.string.recent_app_description, appName)
                    val builder = NotificationCompat.Builder(this, "FMCore-Alerts").apply {
                        setSmallIcon(R.drawable.ic_fm_notified)
                        setContentTitle(getString(R.string.app_is_closed, appName))
                        setContentText(body)
                        setWhen(System.currentTimeMillis())
                        setAutoCancel(true)
                        color = resources.getColor(
                            R.color.permanent_notification_color
                        )
                        setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        // Each pending intent takes the next counter value as its request code,
                        // keeping the restart and content intents distinct. FLAG_CANCEL_CURRENT
                        // replaces any earlier intent with the same code.
                        addAction(
                            R.drawable.ic_action_replay,
                            getString(R.string.action_restart),
                            PendingIntent.getActivity(
                                this@MainActivity,
                                NotificationRequestCodes.counter++,
                                Intent(this@MainActivity, LauncherActivity::class.java),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )

                        // Tapping the notification sends the cancelClosedNotification broadcast
                        // instead of opening an activity.
                        val deleteQuickshareBroadcastIntent =
                            PendingIntent.getBroadcast(
                                this@MainActivity,
                                NotificationRequestCodes.counter++,
                                Intent("cancelClosedNotification"),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                        setContentIntent(
                            deleteQuickshareBroadcastIntent
                        )
                    }
                    val notification = builder.build()
                    mNotificationManager.notify(notificationId, notification)
                } else {
                    AppLog.logger()?.info("No 'POST_NOTIFICATIONS' permission; Can't show NotificationForFMClosedThroughRecents")
                    try {
                        // Crashlytics getInstance throws IllegalStateException when Firebase is
                        // not set up, and this catch turns that into a log entry.
                        FirebaseCrashlytics.getInstance().log(
                            "No 'POST_NOTIFICATIONS' permission; Can't show NotificationForFMClosedThroughRecents"
                        )
                    } catch (e: IllegalStateException) {
                        AppLog.error(
                            "Exception logging to firebase crashlytics",
                            e
                        )
                    }
                }
            }
            // Sent on every real close, whether or not the notification was posted.
            sendBroadcast(Intent(getString(R.string.intent_close_app)))

            AppLog.logger()?.info("App closed by swiping out of recents.")
            try {
                FirebaseCrashlytics.getInstance().log("App closed by swiping out of recents.")
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
        }
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)

        // The new intent's action is handled first, then its extras, which are read from newIntent
        // rather than the activity's intent.
        handleIntentAction(newIntent)

        val report: BaseReport?
        if (newIntent.hasExtra("selectReport")) {
            report =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newIntent.getParcelableExtra("selectReport", BaseReport::class.java)
                } else {
                    newIntent.getParcelableExtra("selectReport")
                }
            // A report opened from outside the reports ahead has no progress and no distance yet.
            getMainViewModel().selectReport(report?.let { dashboardViewModel.toReport(it, null, 0f) })
            newIntent.removeExtra("selectReport")
        }

        if (newIntent.hasExtra("Parking4411TransactionSummary")) {
            showParkingDialog(
                newIntent.getParcelableExtra("Parking4411TransactionSummary")
            )
        }

        if (newIntent.hasExtra("reportListBundle")) {
            // Stored for later use, and removed from the intent so it is taken only once.
            reportListBundle = newIntent.getBundleExtra("reportListBundle")
            newIntent.removeExtra("reportListBundle")
        }
        if (newIntent.hasExtra("extra_show_pro_pricing")) {
            startActivity(Intent(this, TelveMexActivity::class.java))
            newIntent.removeExtra("extra_show_pro_pricing")
        }
        if (newIntent.hasExtra("extra_open_parking")) {
            CoroutineHelpers.launchOn(Dispatchers.Main) { openParking() }
            newIntent.removeExtra("extra_open_parking")
        }

        if (newIntent.hasExtra("extra_open_parking_payment")) {
            getMainViewModel().paymentPending = true
            CoroutineHelpers.launchOn(Dispatchers.Main) { openParking() }
            newIntent.removeExtra("extra_open_parking_payment")
        }

        // Without any of the four payment-added keys, the method ends here.
        if (!newIntent.hasExtra("extraTwikeyPaymentAddedOnboarding") &&
            !newIntent.hasExtra("extraCreditCardPaymentAddedOnboarding") &&
            !newIntent.hasExtra("extraTwikeyPaymentAdded") &&
            !newIntent.hasExtra("extraCreditCardPaymentAdded")
        ) {
            return
        }

        // Example: extraCreditCardPaymentAddedOnboarding alone gives isOnboarding true and
        // isTwikey false.
        val isTwikey = newIntent.hasExtra("extraTwikeyPaymentAddedOnboarding") ||
            newIntent.hasExtra("extraTwikeyPaymentAdded")
        val isOnboarding = newIntent.hasExtra("extraTwikeyPaymentAddedOnboarding") ||
            newIntent.hasExtra("extraCreditCardPaymentAddedOnboarding")

        AppLog.debugTagged("deeplink", "Starting Parking deeplink for ${if (isTwikey) "Twikey" else "Credit Card"} payment method")
        lifecycleScope.launch(block = ParkingPaymentDeeplinkTask(this, isOnboarding, isTwikey))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this request code are handled. Both outcomes, including a cancelled
        // request with empty arrays, rerun the check, so the permission view model reads the live
        // state.
        if (requestCode == 1234614) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocationPermissionViewModel().check()
                return
            }
            getLocationPermissionViewModel().check()
        }
    }

    // Members the main screen's helpers (app.main.ui, MainStateHandler, TabSelectionHandler …) read.

    /** The main view model, under the names the helpers use. */
    val currentState: MainViewModel
        get() = mainViewModel

    /**
     * The aliases here and below all return the same mainViewModel instance, under the names the
     * helpers call.
     */
    fun currentState(): MainViewModel = mainViewModel

    fun viewModel(): MainViewModel = mainViewModel

    fun getViewModel(): MainViewModel = mainViewModel

    val vm: MainViewModel
        get() = mainViewModel

    // The dialogs over the main screen (MainContentBuilder): the logged-out dialog, the traffic
    // cameras dialog and the map attribution dialog.

    /** A tap on the scrim behind the logged-out dialog closes it. */
    fun onTestCompleted() {
        mainViewModel.loggedOutDialogVisible.value = false
    }

    /** The logged-out dialog's dismiss. */
    fun showTestRegionDialog() {
        mainViewModel.loggedOutDialogVisible.value = false
    }

    /** The logged-out dialog's "log in again": onboarding opens at its login. */
    fun selectVehicle() {
        mainViewModel.loggedOutDialogVisible.value = false
        startActivity(
            Intent(this, nl.talririx.features.onboarding.composables.OnboardingActivity::class.java)
                .putExtra("extra_navigate_to", "navigate_to_login"),
        )
    }

    /** The logged-out dialog's support link. */
    fun vehicleHelpCaption(composeView: ComposeView) {
        SupportLinkAction(this, composeView).invoke()
    }

    /** The traffic cameras dialog (and its scrim) closes. */
    fun stopReadyForTakeOff() {
        mainViewModel.trafficCamsDialog.value = false
    }

    /** The attribution dialog (and its scrim) closes. */
    fun onAlertDialogClicked() {
        mainViewModel.visibilityState.value = false
    }

    /** The report sheet's view model (the report shown, its rating). */
    internal val galsaFenViewModel: GalsaFenViewModel by viewModels()

    /**
     * Same instance as the delegate above, which viewModels keeps per activity.
     */
    fun getGalsaFenViewModel() = galsaFenViewModel

    /** The route suggestion to home or work (MelsaVikCollector shows its events). */
    internal val melsaVikViewModel: MelsaVikViewModel by viewModels()

    /** Whether the auto-start permission sheet shows (AutoStartPermissionSheetContent draws it). */
    val autoStartController: AutoStartController by viewModels()

    /**
     * Looked up on each access rather than stored.
     */
    val toastManager: ToastManager
        get() = ToastManager.getInstance(this)

    /** The state the main sheet returns to when it is let go (getDefaultCollapsedState). */
    @get:JvmName("defaultCollapsedStateValue")
    val defaultCollapsedState: Int
        get() = getDefaultCollapsedState()

    /**
     * Same value as defaultCollapsedState; each call reads the preference again.
     */
    fun targetBottomSheetState(): Int = getDefaultCollapsedState()

    /** The screen event seen before the one MainStateHandler handles now. */
    var previousEvent: MainViewModel.Event? = null

    /** Records which content the main sheet shows (1 search, 2 parking, 3 the default sheet). */
    fun setSheetState(state: Int) {
        getMainViewModel().setSheetState(state)
    }

    /**
     * Asks the sheet over the map (the parking sheet, which MainViewModel.bottomSheetAction drives) to expand: the
     * parking link opens it so, and the main sheet asks it each time it settles low.
     */
    fun updateSheetState(state: Int) {
        // Only STATE_EXPANDED sends the Expanded event, and any other state is ignored.
        if (state == BottomSheetBehavior.STATE_EXPANDED) getMainViewModel().bottomSheetAction.value = MainViewModel.Event.Expanded
    }

    companion object {
        /** The sheet state the search field reports when its input is done. */
        const val TAG_SHEET_SEARCH = 1

        /** No sheet tag. */
        const val TAG_NONE = 0

        /**
         * Sets the main sheet's state directly. It needs onCreate to have run first, because the
         * behavior is lateinit.
         */
        @JvmStatic
        fun setBottomSheetState(activity: MainActivity, state: Int) {
            activity.mainBottomSheetBehavior.state = state
        }

        /**
         * Builds the intent that onNewIntent turns into a selected report. Every call uses the
         * same request code with FLAG_CANCEL_CURRENT, so a new pending intent cancels the one made
         * before it.
         */
        fun createSelectReportIntent(context: Context, report: BaseReport): PendingIntent {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("selectReport", report)
            }
            return PendingIntent.getActivity(
                context,
                7389,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
