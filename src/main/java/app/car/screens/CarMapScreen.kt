/*
 * Drives the main map screen of the car app. It builds a NavigationTemplate whose action strips,
 * trip estimate and navigation or arrival message depend on the feature gate, the active route and
 * the latest direction. The screen observes its own lifecycle. onCreate may push blocking screens,
 * subscribes to event buses that call invalidate() so the host asks onGetTemplate again, and
 * registers a preference listener; onDestroy clears the subscriptions and that listener. onStart
 * and onStop toggle the compass, the started flag and crash reporting, and a version flow
 * collected from construction can push an update disclaimer.
 */
package app.car.screens

import android.Manifest
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MessageInfo
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.preference.PreferenceManager
import app.account2.AccountManager
import app.alerts3.NavigationAutomaticallyStartedAlert
import app.analytics2.AnalyticsLogger
import app.car.map.CarMapRenderer
import app.car.map.MapRendererCallbacks
import app.car.parking.AppFlags
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.lifecycle.observer.FlowObserver
import app.main.ui.MainEventHandler
import app.navigation4.NavigationDirection
import app.perf.PerformanceTracer
import app.permissions.PermissionChecker
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import app.progress.PrefKeys
import app.settings5.VersionChecker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.norsavex.NorsavexTask
import app.strings.resolve
import app.strings.resolveIcon
import data.routes.fm.TalririxRoute
import di.components.DataComponentProvider
import data.repositories.RouteSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.tol.NorsavexGeoLocation
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.models.eventbuses.car.BusCarMapEvent
import nl.talririx.services.car.util.CarAudioUtil
import nl.talririx.services.car.util.CarTripInfoUtil
import nl.talririx.services.car.util.MelsaVikAlert
import nl.talririx.services.car.util.showNorsavexAlert
import nl.talririx.services.car.util.showAlertForRatingBaseReport
import rge.tech.usuarios.R
import java.util.Date
import dalleza.DalleZaService

/**
 * Receives both the screen's own lifecycle callbacks and preference changes. onGetTemplate treats
 * mapRenderer as a CarMapRenderer only when that cast succeeds.
 */
class CarMapScreen(
    carContext: CarContext,
    @JvmField
    val mapRenderer: MapRendererCallbacks,
) : Screen(carContext), DefaultLifecycleObserver,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set true in onStart and false in onStop.
     */
    var started = false

    /**
     * onDestroy removes every pending callback and message posted to this main-thread handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Latest direction from NavigationBus, null until the first one arrives. onGetTemplate turns
     * it into navigation info only while a route is active.
     */
    var navigationDirection: NavigationDirection<*, *, *>? = null

    /**
     * Consulted by onGetTemplate only when currentRoute() is null, to show the arrival message
     * instead of trip info.
     */
    var destinationReached = false

    /**
     * Body text of the arrival message built in onGetTemplate.
     */
    var destinationText: String? = null

    /**
     * Holds every bus subscription made in onCreate so onDestroy can cancel them together.
     */
    val disposables = SubscriptionManager()

    /**
     * When true, the next change of the speech-command key skips its invalidate.
     * onSharedPreferenceChanged resets it after any change, so it suppresses at most one refresh.
     */
    var skipPreferenceInvalidate = false

    /**
     * Resolved once at construction through the Hilt entry point. Both onCreate and onGetTemplate
     * ask it whether the full feature set is allowed.
     */
    val featureGate = dagger.hilt.android.EntryPointAccessors.fromApplication(carContext, DataComponentProvider::class.java).featureGate()

    val melsaVikAlert = MelsaVikAlert(carContext)

    /**
     * The Hilt lookup runs only on the first access of value, not when the screen is built.
     */
    val lazyRouteAdapter = lazy { dagger.hilt.android.EntryPointAccessors.fromApplication(carContext, RouteSourceProvider::class.java).dataSource }

    /**
     * Its deprecatedVersion flow feeds the version check started in init.
     */
    val locationHolder = AppPreferences(carContext.dataStore)

    init {
        // Registering itself makes the DefaultLifecycleObserver overrides below receive this
        // screen's own lifecycle events; without it onCreate, onStart and the rest never run.
        lifecycle.addObserver(this)
        // Collection runs in the lifecycle's coroutine scope, which is cancelled when the screen
        // is destroyed. Each emitted value may push an UpdateDisclaimerScreen.
        lifecycle.coroutineScope.launch {
            locationHolder.deprecatedVersion.flow().collect(VersionCheckCollector(carContext))
        }
    }

    /**
     * Queried afresh on every call, so each use in onGetTemplate reads DalleZaService's route at
     * that moment.
     */
    fun currentRoute(): TalririxRoute? =
        DalleZaService.getInstance(carContext).currentRoute()

    override fun onCreate(owner: LifecycleOwner) {
        // The trace spans all of onCreate and is stopped at its end.
        val trace = PerformanceTracer.startTrace("Android Auto CarMapScreen onCreate")

        // Both checks can push a screen. If the gate fails and location permission is also denied,
        // two screens are pushed and the permission screen ends up on top.
        if (!featureGate.allows(carContext)) {
            val manager = carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
            manager.push(CarNoProScreen(carContext))
        }

        if (PermissionChecker.isDenied(carContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val manager = carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
            val screen = CarMissingPermissionScreen(carContext)
            // The permission screen observes its own lifecycle, as this screen does in init.
            with(screen) { lifecycle.addObserver(screen) }
            manager.push(screen)
        }

        // Every subscription below goes into disposables. Most just call invalidate(), which makes
        // the host request a fresh template through onGetTemplate.
        disposables.add(
            AndroidAutoEventBus.getBusAndroidAutoInvalidate().subscribe {
                invalidate()
            },
        )

        disposables.add(
            NavigationBus.busNewDirection().subscribe { direction ->
                navigationDirection = direction
                // The direction is stored before invalidating so the rebuilt template already uses
                // it.
                invalidate()
            },
        )

        disposables.add(
            RouteBus.getBusUpdated().subscribe(MainEventHandler(this, 1)),
        )

        disposables.add(
            RoadInfoBus.getBusMaxSpeed().subscribe {
                invalidate()
            },
        )

        disposables.add(
            BusCarMapEvent.INSTANCE.carMapEventBus.subscribe {
                invalidate()
            },
        )

        // Runs once per creation; melsaVikAlert.stop() in onStop is its counterpart.
        melsaVikAlert.showMelsaVikIfNeeded()

        disposables.add(
            AndroidAutoEventBus.getBusAndroidAutoWantsNotificationForRatingReport().subscribe {
                // The rating alert is shown only when AppFlags.enableAlertsForRating is set, but
                // the screen is invalidated either way.
                if (AppFlags.enableAlertsForRating) showAlertForRatingBaseReport(carContext, it)
                invalidate()
            },
        )

        disposables.add(
            AppNotificationBus.getBusNotificationEvent().subscribe(
                NotificationAlertHandler(this, 0),
            ),
        )

        disposables.add(
            AppNotificationBus.getBusEarlyWarningNotificationEventAA().subscribe(
                EarlyWarningHandler(this, 0),
            ),
        )

        // Shows the norsavex alert while the screen is started
        FlowObserver(
            lifecycle,
            NorsavexTask.activeLocation,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) { location: NorsavexGeoLocation? ->
            if (location != null) {
                // A null location shows nothing.
                showNorsavexAlert(carContext)
            }
        }

        // isBetaVersion carries the string form of VersionChecker.isBelowMinimumSdk, so it is
        // "true" or "false".
        AnalyticsLogger.logEventWithParams(
            carContext,
            "android_auto_map_screen_opened",
            StringParam("isBetaVersion", VersionChecker.isBelowMinimumSdk(carContext).toString()),
        )

        // The listener is removed from the default preferences and registered on the PrefKeys
        // store, so onSharedPreferenceChanged reports changes to that store. onDestroy unregisters
        // from the same store.
        PreferenceManager.getDefaultSharedPreferences(carContext)
            .unregisterOnSharedPreferenceChangeListener(this)
        PrefKeys.getPreferences(carContext)
            .registerOnSharedPreferenceChangeListener(this)

        // Tags crash reports with android_auto "true" while the screen exists; onDestroy sets it
        // back to "false".
        FirebaseCrashlytics.getInstance().setCustomKey("android_auto", "true")

        val navigationStartedAlert = NavigationAutomaticallyStartedAlert()
        // The alert observer runs on the main dispatcher and is handed this screen's lifecycle.
        launchInScope(Dispatchers.Main) {
            navigationStartedAlert.observe(carContext, lifecycle)
        }

        trace.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels every bus subscription from onCreate so no further invalidate() reaches a
        // destroyed screen.
        disposables.clear()
        // A null token removes all pending callbacks and messages from mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
        PrefKeys.getPreferences(carContext).unregisterOnSharedPreferenceChangeListener(
            this,
        )
        FirebaseCrashlytics.getInstance().setCustomKey("android_auto", "false")
        // The session end time is recorded only when AccountManager has a user; with none the
        // assignment is skipped.
        AccountManager.getInstance(carContext).user?.lastAndroidAutoSession = Date()
    }

    /**
     * Called by the host after each invalidate(). The result depends on the feature gate,
     * currentRoute(), navigationDirection, destinationReached and the car API level.
     */
    override fun onGetTemplate(): Template {
        val builder = NavigationTemplate.Builder().setBackgroundColor(CarColor.SECONDARY)

        val actionStripBuilder = ActionStrip.Builder()

        // Without the gate the strip holds only the pro action. With it, search appears only
        // without a route and alternative routes only with one, so the strip always has four
        // actions: search, report, speech, menu, or report, alternative routes, speech, menu.
        if (!featureGate.allows(carContext)) {
            actionStripBuilder.addAction(
                Action.Builder()
                    .setTitle(carContext.resolve(R.string.pro))
                    .setOnClickListener(PushNoProScreenListener(this))
                    .build(),
            )
        } else {
            if (currentRoute() == null) {
                actionStripBuilder.addAction(
                    Action.Builder()
                        .setIcon(
                            CarIcon.Builder(
                                IconCompat.createWithResource(carContext, R.drawable.ic_search),
                            ).build(),
                        )
                        .setOnClickListener(PushScreenClickListener(this))
                        .build(),
                )
            }

            actionStripBuilder.addAction(
                Action.Builder()
                    .setTitle(carContext.resolve(R.string.action_report))
                    .setOnClickListener(PushFeatureScreenListener(this))
                    .build(),
            )

            currentRoute()?.let {
                actionStripBuilder.addAction(
                    Action.Builder()
                        .setIcon(
                            CarIcon.Builder(
                                IconCompat.createWithResource(
                                    carContext,
                                    R.drawable.ic_aa_alternative_routes,
                                ),
                            ).build(),
                        )
                        .setOnClickListener(SaveCurrentItemClickListener(this))
                        .build(),
                )
            }

            val speechState = CarAudioUtil.getAudioState(carContext)
            // OFF shows the muted icon, SILENT the warnings-only icon, and every other state the
            // full-volume icon.
            val speechIconRes = when (speechState) {
                SpeechCommandsState.OFF -> R.drawable.ic_car_volume_off
                SpeechCommandsState.SILENT -> R.drawable.ic_car_audio_warnings_only
                else -> R.drawable.ic_car_volume_up
            }

            actionStripBuilder.addAction(
                Action.Builder()
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(carContext, speechIconRes),
                        ).build(),
                    )
                    .setOnClickListener(SpeechCommandClickListener(this))
                    .build(),
            )
            actionStripBuilder.addAction(
                Action.Builder()
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_android_auto_menu_button,
                            ),
                        ).build(),
                    )
                    .setOnClickListener(PushMapScreenListener(this))
                    .build(),
            )
        }

        builder.setActionStrip(actionStripBuilder.build())

        // A route takes precedence. The arrival message is built only when no route is active and
        // destinationReached is set.
        if (currentRoute() != null) {
            currentRoute()?.let { route ->
                builder.setDestinationTravelEstimate(CarTripInfoUtil.buildETA(carContext, route))

                // Navigation info needs both a route and a direction, so until NavigationBus
                // delivers one only the ETA is shown. The cast throws for a direction that is not
                // a MapLibreNavigationDirection.
                navigationDirection?.let { direction ->
                    (direction as MapLibreNavigationDirection).let { mapLibreDirection ->
                        builder.setNavigationInfo(
                            CarTripInfoUtil.buildNavigationInfo(carContext, route, mapLibreDirection),
                        )
                    }
                }
            }
        } else if (destinationReached) {
            val messageInfo =
                MessageInfo.Builder(carContext.resolve(R.string.destination_reached))

            // Null or blank text leaves the message with just its title and image.
            if (!destinationText.isNullOrBlank()) {
                messageInfo.setText(destinationText!!)
            }

            messageInfo.setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(carContext, R.drawable.ic_destination_reached_aa),
                ).build(),
            )

            @Suppress("DEPRECATION")
            builder.setNavigationInfo(messageInfo.build())
        }

        // The map action strip is set only at car API level 2 or higher; below that the template
        // has no map actions.
        if (carContext.carAppApiLevel >= 2) {
            val mapActionStripBuilder = ActionStrip.Builder()
                .addAction(Action.PAN)

            // A renderer of any other type makes the cast yield null, which leaves only the pan
            // action.
            val carMapRenderer = mapRenderer as? CarMapRenderer
            // The extra actions are added only while the map holder is ready.
            if (carMapRenderer != null && carMapRenderer.mapHolder.isMapReady) {
                // Built here but added last, after the optional zoom buttons.
                val cancelTrackingAction =
                    Action.Builder()
                        .setIcon(carContext.resolveIcon(R.drawable.nogps_icon))
                        .setOnClickListener(CancelTrackingListener(this))

                // With the flag on and the map ready, the map strip reads pan, zoom in, zoom out,
                // cancel tracking. With the flag off it reads pan, cancel tracking.
                if (AppFlags.enableMapZoomButtons) {
                    mapActionStripBuilder.addAction(
                        Action.Builder()
                            .setIcon(carContext.resolveIcon(R.drawable.zoomin))
                            .setOnClickListener(FlipAllListener(this))
                            .build(),
                    )
                    mapActionStripBuilder.addAction(
                        Action.Builder()
                            .setIcon(carContext.resolveIcon(R.drawable.zoomout))
                            .setOnClickListener(FlipXListener(this))
                            .build(),
                    )
                }

                mapActionStripBuilder.addAction(cancelTrackingAction.build())
            }
            builder.setMapActionStrip(mapActionStripBuilder.build())
        }

        return builder.build()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The camera mode is refreshed on resume as well as on start; a null camera position skips
        // it.
        mapRenderer.getCameraPosition()?.updateCameraMode()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        // Only the speech-command state key triggers a refresh, which keeps the speech icon in the
        // action strip current.
        if (key == PrefKeys.fmSpeechCommandState.key && !skipPreferenceInvalidate) {
            invalidate()
        }
        // Reset after every change, including other keys, so a pending skip is used up by the next
        // change of any key.
        skipPreferenceInvalidate = false
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        mapRenderer.getCameraPosition()?.updateCameraMode()
        mapRenderer.setCompassEnabled(true)
        started = true
        // Starts DalleZaService each time the screen becomes visible.
        DalleZaService.getInstance(carContext).start()
        // Crash reporting is on only between onStart and onStop.
        TalririxApplication.crashReportingEnabled = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The compass is shown only while the screen is started.
        mapRenderer.setCompassEnabled(false)
        started = false
        melsaVikAlert.stop()
        TalririxApplication.crashReportingEnabled = false
    }
}
