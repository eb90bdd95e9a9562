/*
 * Runs a full-screen driving heads-up display that shows the current speed, the speed limit,
 * navigation guidance and a report panel with rating buttons, plus a row of test buttons.
 * inflateBinding builds the HudBinding by hand. onCreate connects the ReportViewModel's live
 * values to handler objects, sets click listeners and logs why the screen was opened. onStart
 * hands the activity, which is itself a SpeedLimitResult callback, to the speed tracker. invoke
 * writes each result into view model live values that the observers render. onResume subscribes to
 * app-wide buses. onStart and onStop share timing fields in ReportCache, where onStop adds each
 * visible period to a running total.
 */
package nl.talririx.features.hud.views.activities

import app.analytics2.AnalyticsLogger
import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.config2.ReportCache
import app.config2.RoadInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DetailPanelBinding
import app.databinding.HudBinding
import app.databinding.MaxSpeedBinding
import app.databinding.RoadInfoBinding
import app.databinding.SpeedSignBinding
import app.di2.ApplicationCallback
import app.report.dialog.HudMenuBottomSheetDialog
import app.fuel2.FuelSheetStates
import app.fuel2.GpsConnection
import app.fuel2.DataWarning
import app.eventbus.EventBus
import app.hud2.ClearVisibleReportsAction
import app.hud2.CountdownToggleClickListener
import app.hud2.DisableClickListener
import app.hud2.EnableClickListener
import app.hud2.HudAnimations
import app.hud2.HudDialogToggleFunction
import app.hud2.HudDispatchFunction
import app.hud2.HudEventAdapter
import app.hud2.HudFlagResetRunnable
import app.hud2.HudLocationUpdateHandler
import app.hud2.HudStringOrFlagCallback
import app.hud2.HudTestRouteClickListener
import app.hud2.MenuHintToastRunnable
import app.hud2.PassReportClickListener
import app.hud2.RateReportClickListener
import app.hud2.ReportDetailsDialogFunction
import app.hud2.ReportPanelUpdateFunction
import app.hud2.ReportPassedClickListener
import app.hud2.ReportVisibilityClickListener
import app.hud2.TestHudClickListener
import app.hud2.ToggleTestIncidentClickListener
import app.hud2.SpeedLayoutSwapAction
import app.hud2.HudLoadingObserver
import app.hud2.HudTimeoutObserver
import app.hud2.HudSpeedColorObserver
import app.hud2.HudWarningObserver
import app.hud2.HudGpsStateHandler
import app.hud2.HudDeviceButtonHandler
import app.hud2.HudInsetsListener
import app.hud2.HudSpeedTextObserver
import app.hud2.HudSpeedLimitObserver
import app.hud2.FocusModeStartedCollector
import app.hud2.HudAlertedReportsHandler
import app.hud2.HudCountryHandler
import app.hud2.HudNotificationHandler
import app.hud2.HudDriveStateHandler
import app.navigation4.NavigationDirection
import app.hud2.WrongWayAlertInitializer
import app.location2.LocationStates
import app.settings4.ServiceLocator
import app.log2.AppLog
import app.navigation2.MultiActionLambda
import nightmode.text.NightmodeCheckBoxHudHandler
import nl.talririx.features.hud.views.custom.HUDToastView
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.service.lookahead.LookAheadActionDispatcher
import nl.talririx.fmcore.service.lookahead.LookAheadDispatcher
import nl.talririx.fmcore.service.lookahead.LookAheadRouteDispatcher
import nl.talririx.fmcore.views.RoadView
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmx.views.NavBarSpacingView
import nl.talririx.models.eventbuses.ReportedBus
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.parking.domain.bus.Parking4411BusKt
import nl.talririx.views.MaxSpeedTextView
import nl.talririx.views.SimpleProgressBar
import app.report2.ReportViewModel
import app.hud.HudResultHandler
import rge.tech.usuarios.R
import dalleza.DalleZaService
import app.settings5.PreferenceKeys
import app.speed.SpeedLimitInfo
import app.speed.SpeedLimitInfo.SpeedKind
import app.speed.SpeedLimitInfo.SpeedLimitResult
import bledevices.ui.HudElbeNiaActionLambda
import app.core.coroutines.ViewUtils
import app.work.WorkScheduler
import javax.inject.Inject

@AndroidEntryPoint
class HUDActivity : Hilt_HUDActivity<HudBinding>(), (SpeedLimitResult) -> Unit {
    var animator: ValueAnimator? = null

    /**
     * Obtained through the viewModels() delegate, so it is scoped to this activity and the same
     * instance survives configuration changes.
     */
    val viewModel: ReportViewModel by viewModels()

    /**
     * Created on the first read of value, which happens in onStart. onStart and onStop then reuse
     * that one tracker on every start and stop.
     */
    val speedTracker: Lazy<SpeedLimitInfo> = lazy { SpeedLimitInfo() }

    /**
     * Field-injected by Hilt and first read in onCreate after super.onCreate has returned.
     */
    @Inject
    lateinit var marketingPlatform : WorkScheduler

    /**
     * onStop clears this reference, and onUserInteraction only touches the dialog while it is
     * showing.
     */
    var activeDialog: HudMenuBottomSheetDialog? = null
    /**
     * Posts to the main thread. onStart and onStop both call removeCallbacksAndMessages(null),
     * which clears everything pending here, so a menu hint queued by onStart never runs after
     * onStop.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first access of value, using the WrongWayAlertInitializer instance as the
     * initializer.
     */
    @JvmField
    val deferredHelper = lazy(WrongWayAlertInitializer(this))

    /**
     * Selects the branch in toggleSpeedLayout. When true, the layouts are swapped by setting their
     * visibility directly. When false, HudAnimations moves between the text views.
     */
    @JvmField
    var useInstantTransitions = true

    // Inflates the HUD layout and binds its views; a missing required view throws.
    override fun inflateBinding(): HudBinding {
        // Inflated with no parent and attachToRoot false, so the root receives no layout params
        // from a container here.
        val view = layoutInflater.inflate(R.layout.activity_hud, null, false)
        val backgroundProgress =
            ViewBindings.findChildViewById<SimpleProgressBar>(view, R.id.backgroundProgress)
                ?: throw missingViewException(view, R.id.backgroundProgress)
        // centerSpeed is found on the root, and its three children are searched inside centerSpeed
        // itself. The cast to ConstraintLayout below throws ClassCastException if the layout uses
        // another view type.
        val centerSpeed = ViewBindings.findChildViewById<View>(view, R.id.centerSpeed)
            ?: throw missingViewException(view, R.id.centerSpeed)
        val currentCenterSpeed =
            ViewBindings.findChildViewById<MaxSpeedTextView>(centerSpeed, R.id.currentCenterSpeed)
                ?: throw missingViewException(centerSpeed, R.id.currentCenterSpeed)
        val maxCenterSpeedView =
            ViewBindings.findChildViewById<MaxSpeedTextView>(centerSpeed, R.id.maxCenterSpeedView)
                ?: throw missingViewException(centerSpeed, R.id.maxCenterSpeedView)
        val noLimitCenter = ViewBindings.findChildViewById<ImageView>(centerSpeed, R.id.noLimitCenter)
            ?: throw missingViewException(centerSpeed, R.id.noLimitCenter)
        val speedSign = SpeedSignBinding(
            centerSpeed as ConstraintLayout,
            currentCenterSpeed,
            maxCenterSpeedView,
            noLimitCenter
        )
        // The result is discarded and there is no null check, so a missing navBarSpacing view does
        // not fail inflation. The same holds for the three container lookups inside navigation
        // below.
        ViewBindings.findChildViewById<NavBarSpacingView>(view, R.id.navBarSpacing)
        val navigation = ViewBindings.findChildViewById<View>(view, R.id.navigation)
            ?: throw missingViewException(view, R.id.navigation)
        val exitNumber = ViewBindings.findChildViewById<AppCompatTextView>(navigation, R.id.exitNumber)
            ?: throw missingViewException(navigation, R.id.exitNumber)
        ViewBindings.findChildViewById<ConstraintLayout>(navigation, R.id.navigationContentContainer)
        val navigationIcon = ViewBindings.findChildViewById<ImageView>(navigation, R.id.navigationIcon)
            ?: throw missingViewException(navigation, R.id.navigationIcon)
        ViewBindings.findChildViewById<ConstraintLayout>(navigation, R.id.navigationIconContainer)
        val navigationKMText = ViewBindings.findChildViewById<TextView>(navigation, R.id.navigationKMText)
            ?: throw missingViewException(navigation, R.id.navigationKMText)
        ViewBindings.findChildViewById<ConstraintLayout>(navigation, R.id.navigationKMTextContainer)
        val navigationRoad = ViewBindings.findChildViewById<RoadView>(navigation, R.id.navigationRoad)
            ?: throw missingViewException(navigation, R.id.navigationRoad)
        val navigationText = ViewBindings.findChildViewById<TextView>(navigation, R.id.navigationText)
            ?: throw missingViewException(navigation, R.id.navigationText)
        // Every child of the navigation block, apart from the discarded container lookups, is
        // required.
        val roadInfo = RoadInfoBinding(
            navigation as ConstraintLayout,
            exitNumber,
            navigationIcon,
            navigationKMText,
            navigationRoad,
            navigationText
        )
        val navigationGuideline = ViewBindings.findChildViewById<View>(view, R.id.navigationGuideline)
            ?: throw missingViewException(view, R.id.navigationGuideline)
        val navigationTest = ViewBindings.findChildViewById<TextView>(view, R.id.navigationTest)
            ?: throw missingViewException(view, R.id.navigationTest)
        // Every child of the report block is required. They are packed into DetailPanelBinding
        // with report as its root.
        val report = ViewBindings.findChildViewById<View>(view, R.id.report)
            ?: throw missingViewException(view, R.id.report)
        val distanceText = ViewBindings.findChildViewById<TextView>(report, R.id.distanceText)
            ?: throw missingViewException(report, R.id.distanceText)
        val icon = ViewBindings.findChildViewById<ImageView>(report, R.id.icon)
            ?: throw missingViewException(report, R.id.icon)
        val rateButton = ViewBindings.findChildViewById<MultiButton>(report, R.id.rateButton)
            ?: throw missingViewException(report, R.id.rateButton)
        val ratingContainer = ViewBindings.findChildViewById<ConstraintLayout>(report, R.id.ratingContainer)
            ?: throw missingViewException(report, R.id.ratingContainer)
        val reportTypeText = ViewBindings.findChildViewById<TextView>(report, R.id.reportTypeText)
            ?: throw missingViewException(report, R.id.reportTypeText)
        val thanks = ViewBindings.findChildViewById<TextView>(report, R.id.thanks)
            ?: throw missingViewException(report, R.id.thanks)
        val verifyNegativeButton =
            ViewBindings.findChildViewById<ImageButton>(report, R.id.verifyNegativeButton)
                ?: throw missingViewException(report, R.id.verifyNegativeButton)
        val verifyPositiveButton =
            ViewBindings.findChildViewById<ImageButton>(report, R.id.verifyPositiveButton)
                ?: throw missingViewException(report, R.id.verifyPositiveButton)
        val detailPanel = DetailPanelBinding(
            report as ConstraintLayout,
            distanceText,
            icon,
            rateButton,
            ratingContainer,
            reportTypeText,
            thanks,
            verifyNegativeButton,
            verifyPositiveButton
        )
        val reportTest = ViewBindings.findChildViewById<TextView>(view, R.id.reportTest)
            ?: throw missingViewException(view, R.id.reportTest)
        val reportTestProgress = ViewBindings.findChildViewById<TextView>(view, R.id.reportTestProgress)
            ?: throw missingViewException(view, R.id.reportTestProgress)
        val reportTestThanks = ViewBindings.findChildViewById<TextView>(view, R.id.reportTestThanks)
            ?: throw missingViewException(view, R.id.reportTestThanks)
        val reportTestVerify = ViewBindings.findChildViewById<TextView>(view, R.id.reportTestVerify)
            ?: throw missingViewException(view, R.id.reportTestVerify)
        val smallSpeed = ViewBindings.findChildViewById<View>(view, R.id.smallSpeed)
            ?: throw missingViewException(view, R.id.smallSpeed)
        val currentSpeed = ViewBindings.findChildViewById<MaxSpeedTextView>(smallSpeed, R.id.currentSpeed)
            ?: throw missingViewException(smallSpeed, R.id.currentSpeed)
        val maxSpeedView = ViewBindings.findChildViewById<MaxSpeedTextView>(smallSpeed, R.id.maxSpeedView)
            ?: throw missingViewException(smallSpeed, R.id.maxSpeedView)
        val noLimit = ViewBindings.findChildViewById<ImageView>(smallSpeed, R.id.noLimit)
            ?: throw missingViewException(smallSpeed, R.id.noLimit)
        // The small speed block follows the same pattern as centerSpeed: required children found
        // inside it, then a cast of the block to ConstraintLayout.
        val maxSpeed = MaxSpeedBinding(smallSpeed as ConstraintLayout, currentSpeed, maxSpeedView, noLimit)
        val speedGuideline = ViewBindings.findChildViewById<View>(view, R.id.speedGuideline)
            ?: throw missingViewException(view, R.id.speedGuideline)
        val testContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.testContainer)
            ?: throw missingViewException(view, R.id.testContainer)
        val toast = ViewBindings.findChildViewById<HUDToastView>(view, R.id.toast)
            ?: throw missingViewException(view, R.id.toast)
        val toastTest = ViewBindings.findChildViewById<TextView>(view, R.id.toastTest)
            ?: throw missingViewException(view, R.id.toastTest)
        return HudBinding(
            view as ConstraintLayout,
            backgroundProgress,
            speedSign,
            roadInfo,
            navigationGuideline,
            navigationTest,
            detailPanel,
            reportTest,
            reportTestProgress,
            reportTestThanks,
            reportTestVerify,
            maxSpeed,
            speedGuideline,
            testContainer,
            toast,
            toastTest
        )
    }

    /**
     * Builds the exception but does not throw it; each caller throws it with ?:. getResourceName
     * throws Resources.NotFoundException for an id that is not in the resources.
     */
    private fun missingViewException(parent: View, id: Int): NullPointerException {
        val resourceName = parent.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * && binds before ||. Two lines are allowed when the headline contains the line separator, or
     * when it splits into more than one word and title is longer than 15 characters. For example,
     * "A12 Utrecht" with a 20-character title gives maxLines 2, while "A12" alone gives 1.
     */
    fun setHeadline(headline: String) {
        val containsRoadHeadline =
            headline.contains(System.lineSeparator()) || headline.split(" ").size > 1 && title.length > 15
        binding.detailPanel.labelText
            .apply {
                maxLines = if (containsRoadHeadline) 2 else 1
                text = headline
            }
    }

    /**
     * showRound true makes speedSign visible and hides maxSpeed, and false does the reverse. If
     * the target layout is already visible, nothing happens, so repeated calls with the same value
     * are no-ops.
     */
    fun toggleSpeedLayout(showRound: Boolean) {
        val maxSpeed = binding.maxSpeed
        val maxSpeedInt = maxSpeed.maxSpeedText
        val minSpeedInt = maxSpeed.minSpeedText
        val minSpeedLayout = maxSpeed.rootView
        val speed = binding.speedSign
        val speedInt = speed.secondarySpeedText
        val speedBoldInt = speed.primarySpeedText
        val speedBoldLayout = speed.rootLayout

        if (showRound) {
            if (speedBoldLayout.visibility != View.VISIBLE) {
                if (useInstantTransitions) {
                    speedBoldLayout.visibility = View.VISIBLE
                    minSpeedLayout.visibility = View.GONE
                } else {
                    // Each text pair is animated separately, and each call gets its own
                    // SpeedLayoutSwapAction instance carrying the target showRound value.
                    HudAnimations.animateToView(minSpeedInt, speedBoldInt, SpeedLayoutSwapAction(binding, true))
                    HudAnimations.animateToView(maxSpeedInt, speedInt, SpeedLayoutSwapAction(binding, true))
                }
            }
        } else if (minSpeedLayout.visibility != View.VISIBLE) {
            if (useInstantTransitions) {
                speedBoldLayout.visibility = View.GONE
                minSpeedLayout.visibility = View.VISIBLE
            } else {
                HudAnimations.animateToView(speedBoldInt, minSpeedInt, SpeedLayoutSwapAction(binding, false))
                HudAnimations.animateToView(speedInt, maxSpeedInt, SpeedLayoutSwapAction(binding, false))
            }
        }
    }

    @SuppressWarnings("ReturnCount")
    override fun invoke(speed: SpeedLimitResult) {
        val liveHolder = viewModel.errorLive
        if (speed.kind == SpeedKind.CURRENT_SPEED) {
            viewModel.countLive.postValue(speed.value)
            val speedLimitInfo: SpeedLimitInfo = speed.speedLimitInfo
            // The comparison only happens while ReportCache.isRunning is true. When it is false,
            // isSpeeding is null and no warning colour is posted.
            val speedLimitValue =
                if (ReportCache.isRunning) speedLimitInfo.currentSpeed else null
            val userDefinedMax = speedLimitInfo.maxSpeed
            // Example: currentSpeed 110 with maxSpeed 100 gives true and the warning colour. 90
            // gives false. A null on either side gives null. Both false and null post a null
            // colour.
            val isSpeeding: Boolean? = when {
                speedLimitValue == null || userDefinedMax == null -> null
                speed.kind == SpeedKind.CURRENT_SPEED && speedLimitValue > userDefinedMax -> true
                else -> false
            }
            viewModel.stepLive.postValue(
                if (isSpeeding == true) {
                    ContextCompat.getColor(viewModel.getApplication<Application>(), R.color.warning_color)
                } else {
                    null
                }
            )
            return
        }
        // On a highway, with a vehicle profile that does not always have a limit, only errorLive
        // is set to true and the badge is left unchanged. Otherwise errorLive is set to false and
        // the whole result is posted to badgeLive.
        if (RoadInfo.isHighway && !viewModel.vehicleProfile.alwaysHasASpeedLimit) {
            liveHolder.postValue(true)
        } else {
            liveHolder.postValue(false)
            viewModel.badgeLive.postValue(speed)
        }
    }

    @Suppress("MagicNumber")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else, because binding and the injected marketingPlatform are read
        // later in this method.
        super.onCreate(savedInstanceState)

        val systemBarStyle = SystemBarStyle.dark(Color.BLACK)
        enableEdgeToEdge(
            statusBarStyle = systemBarStyle,
            navigationBarStyle = systemBarStyle
        )

        // Observers are tied to this activity's lifecycle. They receive values only while it is
        // started and are removed when it is destroyed. Each it!! throws NullPointerException if
        // null is posted.
        viewModel.progressVisible.observe(this, Observer { ViewUtils.setVisible(binding.backgroundProgress, it!!, false) })
        viewModel.countLiveData.observe(this, Observer(HudSpeedTextObserver(this)))
        viewModel.stepLiveData.observe(this, Observer(HudSpeedColorObserver(this)))
        // The lambda forms build a new handler object for each emitted value. The
        // Observer(X(this)) forms, as at the next lines, keep one handler instance for the whole
        // lifecycle.
        viewModel.rateableFlagLive.observe(this, Observer { HudDialogToggleFunction(this, 0)(it) })
        viewModel.rateReportLive.observe(this, Observer { ReportDetailsDialogFunction(this)(it) })
        viewModel.badgeLiveData.observe(this, Observer(HudSpeedLimitObserver(this)))
        viewModel.errorLiveData.observe(this, Observer { HudDispatchFunction(this, 0)(it) })
        viewModel.currentReportLive.observe(this, Observer { ReportPanelUpdateFunction(this, 0)(it) })
        viewModel.timeoutVisible.observe(this, Observer(HudTimeoutObserver(binding)))
        viewModel.actionEventLive.observe(this, Observer { HudElbeNiaActionLambda(this, 3)(it) })
        viewModel.confirmVisibleLive.observe(this, Observer { ViewUtils.setVisible(binding.detailPanel.contentLayout, it!!, false) })
        viewModel.loadingVisibleLive.observe(this, Observer(HudLoadingObserver(this)))
        viewModel.plateTextLive.observe(this, Observer { HudStringOrFlagCallback(this, 0)(it) })
        viewModel.warningVisibleLive.observe(this, Observer { ViewUtils.setVisible(binding.detailPanel.valueText, it!!, false) })
        viewModel.dialogShownLive.observe(this, Observer { LookAheadDispatcher(this, 2)(it) })
        viewModel.plateVisibleLive.observe(this, Observer { LookAheadActionDispatcher(this, 1)(it) })
        viewModel.warningsLiveData.observe(this, Observer(HudWarningObserver(this)))
        viewModel.progressValueLive.observe(this, Observer { LookAheadRouteDispatcher(this, 1)(it) })
        viewModel.wrongWayVisibleLive.observe(this, Observer(ApplicationCallback(this, 1)))
        viewModel.finishedVisibleLive.observe(this, Observer { MultiActionLambda(this, 1)(it) })

        // These listeners belong to the test views in testContainer. The report panel's three
        // buttons follow.
        binding.navigationTest.setOnClickListener(HudTestRouteClickListener(this))
        binding.reportTest.setOnClickListener(ToggleTestIncidentClickListener(this))
        binding.toastTest.setOnClickListener(TestHudClickListener(this))
        binding.reportTestVerify.setOnClickListener(PassReportClickListener(this))
        binding.reportTestProgress.setOnClickListener(CountdownToggleClickListener(this))
        binding.reportTestThanks.setOnClickListener(RateReportClickListener(this))
        binding.detailPanel.apply {
            leftButton.setOnClickListener(DisableClickListener(this@HUDActivity))
            rightButton.setOnClickListener(EnableClickListener(this@HUDActivity))
            actionButton.setOnClickListener(ReportPassedClickListener(this@HUDActivity))
        }
        binding.toast.listener = ClearVisibleReportsAction(binding, this)
        binding.rootLayout.setOnClickListener(ReportVisibilityClickListener(this))
        // Incremented on every onCreate, recreations after configuration changes included.
        ReportCache.counter = ReportCache.counter + 1
        // Marks when this screen was created; onStart marks each start again and onStop adds the
        // time since then to lastTimeB.
        ReportCache.lastTimeA = System.currentTimeMillis()

        val openReason: String? = intent?.getStringExtra("extra_open_reason")
        // Converted with toString so it can be sent as a string analytics parameter.
        val withActiveRoute = DalleZaService.holder.getInstance(this).isStarted.toString()
        // source is sent as received (empty when missing). collectItems below gets the mapped
        // value instead.
        AnalyticsLogger.logEventWithParams(
            this,
            "focus_mode_started",
            StringParam("withActiveRoute", withActiveRoute),
            StringParam("source", openReason.orEmpty())
        )

        // Example: "openWhenDriving" maps to "automatic". A null or unrecognised extra maps to
        // "unknown". In that case the exception is only logged and recorded in Crashlytics, never
        // thrown, so the screen still opens.
        val source: String = when (openReason) {
            OpenReason.MANUAL.description -> "manual"
            OpenReason.AUTOSTART_WHEN_DRIVING.description,
            OpenReason.AUTOSTART_WHEN_OPENING.description,
            OpenReason.AUTOSTART_WHEN_FM_DEVICE.description,
            OpenReason.AUTOSTART_WHEN_ANDROID_AUTO.description -> "automatic"

            else -> {
                "unknown".also {
                    IllegalStateException("No valid reason found in intent for opening HUD").let { e ->
                        AppLog.logException("EXTRA_OPEN_REASON is null or invalid", e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        marketingPlatform.collectItems(FocusModeStartedCollector(source))

        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them briefly,
        // after which they hide again.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        // Posted on the root view rather than mainHandler, so the removeCallbacksAndMessages calls
        // in onStart and onStop do not cancel it.
        binding.rootLayout.postDelayed(HudFlagResetRunnable(this), 500)
        ViewUtils.applyInsets(
            binding.rootLayout,
            HudInsetsListener()
        )
    }

    public override fun onResume() {
        // Each resume subscribes again and adds every handle to subscriptions. The user-reported
        // subscription is also stored in extraSubscriptions.
        super.onResume()
        val newDirectionBus = NavigationBus.busNewDirection()
        // postValue is used because the bus may deliver from any thread. The cast is unchecked
        // apart from the NavigationDirection class itself.
        val subNotification = newDirectionBus.subscribe { viewModel.actionEvent.postValue(it as NavigationDirection<Any, Any, Any>) }
        subscriptions.add(subNotification)
        subscriptions.add(
            LocationStates.getRealTimeLocation().subscribe(
                HudLocationUpdateHandler(this)
            )
        )
        val alertedReportsBus = AppNotificationBus.getBusAlertedReports()
        val subAlertedReports = alertedReportsBus.subscribe(HudAlertedReportsHandler(this))
        subscriptions.add(subAlertedReports)
        val locations = FuelSheetStates.getDataWarningType()
        // Generic type arguments are erased at runtime. This cast, and the two like it below, only
        // check for EventBus, so a wrongly typed event fails later, inside the handler.
        subscriptions.add((locations as EventBus<DataWarning>).subscribe { NightmodeCheckBoxHudHandler(this, 1)(it) })
        val observer = FuelSheetStates.getDetailsType()
        subscriptions.add((observer as EventBus<GpsConnection>).subscribe(HudGpsStateHandler(this)))
        val store = ServiceLocator.getStore()
        val settings = (store as EventBus<Int>).subscribe(HudCountryHandler(this))
        subscriptions.add(settings)
        val notificationEventBus = AppNotificationBus.getBusNotificationEvent()
        val notificationEvent = notificationEventBus.subscribe(HudNotificationHandler(this))
        subscriptions.add(notificationEvent)
        val subUserEvent = ReportedBus.busUserReported.subscribe { HudResultHandler(this, 1)(it) }
        extraSubscriptions.add(subUserEvent)
        subscriptions.add((subUserEvent))

        val driveStateEvent =
            DriveStateBus.getBusDriveStateChanged().subscribe(HudDriveStateHandler(this))
        subscriptions.add(driveStateEvent)
        val dwellEventBus = Parking4411BusKt.getBus4411Update().subscribe(HudEventAdapter(this, 0))
        subscriptions.add(dwellEventBus)
        val subButtonPress =
            busDeviceButton.subscribe(HudDeviceButtonHandler(this))
        subscriptions.add(subButtonPress)
    }

    public override fun onStart() {
        super.onStart()
        // Restarts the timing window that onStop closes. This overwrites the value set in
        // onCreate.
        ReportCache.lastTimeA = System.currentTimeMillis()
        // Passes the activity as the callback, so results arrive in invoke.
        speedTracker.value.startTracking(this)
        val hudOpenedFirstTime = PreferenceKeys.hudOpenedFirstTime
        val hudOpenedFirstTimeValue = hudOpenedFirstTime.read(this)

        // Clears anything pending on mainHandler before posting, so a quick stop and start cannot
        // queue two hints. The hint appears 500 ms after start.
        if (hudOpenedFirstTimeValue) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(MenuHintToastRunnable(this), 500)
        }
    }

    public override fun onStop() {
        super.onStop()
        // Stops the tracker's data source, so no results reach invoke while the screen is stopped.
        speedTracker.value.dataSource.stop()
        // Elapsed milliseconds since lastTimeA was set in onStart. With lastTimeA at 10,000 and
        // now at 70,000, this adds 60,000 to lastTimeB.
        val addedTime = System.currentTimeMillis() - ReportCache.lastTimeA
        ReportCache.lastTimeB = ReportCache.lastTimeB + addedTime
        // IDLE and IDLE_WHILE_DRIVING both report as "notDriving". Any state not listed falls to
        // "notSet".
        val stateType = when (ReportCache.driveState) {
            DriveState.DRIVING -> "driving"
            DriveState.IDLE, DriveState.IDLE_WHILE_DRIVING -> "notDriving"
            else -> "notSet"
        }
        AnalyticsLogger.logEventWithParams(
            this,
            "focus_mode_closed",
            StringParam("drivingState", stateType)
        )
        // Drops a menu hint still pending from onStart.
        mainHandler.removeCallbacksAndMessages(null)
        activeDialog = null
    }

    /**
     * Called for every touch, key or trackball event dispatched to this activity. Each one
     * restarts the auto-hide of a showing menu dialog.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (activeDialog?.isShowing == true) {
            activeDialog?.resetAutoHide()
        }
    }

    /**
     * Adds the view model's parkingSession extra to every intent started through this overload,
     * and a null intent is passed through unchanged. Calls through startActivity(Intent, Bundle)
     * or startActivityForResult do not come here.
     */
    override fun startActivity(intent: Intent?) {
        intent?.putExtra("Parking4411TransactionSummary", viewModel.parkingSession)
        super.startActivity(intent)
    }

    /**
     * onCreate compares the extra_open_reason extra against these descriptions to pick the
     * analytics source. Changing a description changes which incoming strings are matched.
     */
    enum class OpenReason(val description: String) {
        MANUAL("manual"),
        AUTOSTART_WHEN_DRIVING("openWhenDriving"),
        AUTOSTART_WHEN_OPENING("openWhenAppStarts"),
        AUTOSTART_WHEN_FM_DEVICE("openWhenConnectedToFmDevice"),
        AUTOSTART_WHEN_ANDROID_AUTO("openWhenConnectedToAndroidAuto")
    }

}
