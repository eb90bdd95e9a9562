/*
 * Previews route options to a chosen destination on a car head unit and lets the driver pick one
 * and start navigation. On creation it stops any running navigation, sets up two map overlays and
 * asks DalleZaService for routes with alternatives. Results arrive in onRouteCalculated, which
 * sorts them, draws them on the map, fits the camera and ends the loading state. onGetTemplate
 * then renders up to three route rows, using either a map-with-content list or a route preview
 * navigation template depending on a flag and the car API level. While resumed, routes are
 * recalculated every minute. Leaving the screen restores the default map overlays and, if
 * navigation had been stopped, starts navigation again.
 */
package app.car.screens

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.OptIn
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.annotations.ExperimentalCarApi
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ForegroundCarColorSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.alerts.MapMarkerLayer
import app.analytics2.AnalyticsLogger
import app.camera.CameraUtils
import app.car.parking.AppFlags
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.map.DefaultOverlaysCoroutine
import app.map.RemoveOverlayCoroutine
import app.map.UserPinOverlayCoroutine
import app.progress.NavigationLogHolder
import app.mapstyle.MapStyleApplier
import app.strings.resolveString
import app.route.RouteListener
import dagger.hilt.android.EntryPointAccessors
import app.util3.getRouteErrorMessageRes
import app.config2.LocationCache
import app.car.map.MapRendererCallbacks
import route.reports.ReportsOnRouteManager
import dalleza.DalleZaService
import analytics.events.AnalyticsEvent
import data.repositories.RouteSourceProvider
import data.routes.fm.TalririxRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nl.talririx.fmcore.models.data.Target
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.models.eventbuses.car.BusCarMapEvent
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import com.google.android.gms.maps.model.LatLng
import rge.tech.usuarios.R
import java.util.Locale

class RoutePreviewScreen(
    carContext: CarContext,
    private val destination: Destination,
    private val mapRenderer: MapRendererCallbacks
) : Screen(carContext), RouteListener, DefaultLifecycleObserver {
    companion object {
        /**
         * Pairs of marker key and drawable resource loaded into both overlays; the "destination"
         * key is the one used for the destination pin in onCreate.
         */
        val PIN_ICONS = listOf(
            Pair("parking", R.drawable.pin_parking),
            Pair("destination", R.drawable.pin_destination),
            Pair("environmental_zone", R.drawable.icon_sign_exclamation)
        )
    }

    /**
     * Calculated routes after sorting with SortKeyComparator; empty until the first successful
     * calculation, and only the first three are ever listed.
     */
    private var routes: MutableList<TalririxRoute> = ArrayList()
    /**
     * Index into routes of the highlighted option; it is also passed to addRoutes so the map knows
     * which native route is the selected one.
     */
    private var selectedIndex: Int = 0
    private var selectedRoute: TalririxRoute? = null

    // map overlay related
    private val routeOverlay: MapMarkerLayer
    /**
     * Both overlays are handed to routeMapper together with the routes; greyOverlay is added to
     * the map before routeOverlay in onCreate.
     */
    private val greyOverlay: MapMarkerLayer

    private val routeMapper = ReportsOnRouteManager(carContext)

    /**
     * Collects the event bus subscriptions made in onCreate so onDestroy can drop them all at
     * once.
     */
    private val eventSubscriptions = SubscriptionManager()

    /**
     * A ten-second wait for a first location fix; only one runs at a time because requestRoute
     * cancels the previous timer before starting a new one.
     */
    private var retryTimer: CountDownTimer? = null
    /**
     * Set in onCreate when DalleZaService had an active route that was stopped for the preview;
     * onDestroy uses it to start navigation again.
     */
    private var wasNavigating = false
    /**
     * Stays true until the first successful route result, so both templates show a spinner and no
     * list until then.
     */
    private var loading = true

    /**
     * Used only to record the navigation-started event when a route is started.
     */
    private val navigationService = EntryPointAccessors.fromApplication(carContext, RouteSourceProvider::class.java).dataSource
    /**
     * Periodic recalculation loop started in onResume and cancelled on pause, on destroy and when
     * navigation starts.
     */
    private var routeJob: Job? = null

    init {
        // Drawables are loaded through the map's context; mapNotNull drops an icon when the map,
        // its context or the drawable is missing, so the overlay may get fewer than three icons.
        val routeMarkerIcons = PIN_ICONS.mapNotNull { p ->
            mapRenderer.cameraPosition?.context?.getDrawable(p.second)?.let { Pair(p.first, it) }
        }
        val polygonFill = carContext.getColor(R.color.surface_warning_light)
        val polygonStroke = carContext.getColor(R.color.fmx_orange)
        val borderColor = carContext.getColor(R.color.polygon_warning_border)
        val fillColor = carContext.getColor(R.color.polygon_warning_fill)
        // Overlay for the selected route, given warning colours for its polygons, borders and
        // fills.
        routeOverlay = MapMarkerLayer(
            markerIcons = routeMarkerIcons,
            polygonFill = polygonFill,
            polygonStroke = polygonStroke,
            overlayId = "simple_car_preview_overlay",
            borderColor = borderColor,
            fillColor = fillColor
        )

        // grey map overlay
        val overlayIcons = PIN_ICONS.mapNotNull { p ->
            mapRenderer.cameraPosition?.context?.getDrawable(p.second)?.let { Pair(p.first, it) }
        }
        val routePolygonFill = carContext.getColor(R.color.fmx_gray_800)
        val routePolygonStroke = carContext.getColor(R.color.fmx_gray_600)
        // Grey companion to routeOverlay; it gets only grey polygon colours and no border or fill
        // colour.
        greyOverlay = MapMarkerLayer(
            overlayId = "simple_grey_car_preview_overlay",
            polygonStroke = routePolygonStroke,
            markerIcons = overlayIcons,
            polygonFill = routePolygonFill
        )

        // Registers the screen as its own lifecycle observer, so the onCreate, onResume, onPause
        // and onDestroy overrides below follow the screen's lifecycle.
        lifecycle.addObserver(this)
    }

    // listeners
    override fun onRouteCalculated(
        responseType: CalculateRouteResponse?,
        routes: ArrayList<TalririxRoute>?
    ) {
        // A null response counts as ERROR_OTHER, so it ends in the same toast and pop as any other
        // failure.
        val response = responseType ?: CalculateRouteResponse.ERROR_OTHER
        if (response == CalculateRouteResponse.SUCCESS) {
            // A success with a null or empty list is reported as no routes found instead of
            // showing an empty preview.
            if (!routes.isNullOrEmpty()) {
                // log analytics event
                AnalyticsLogger.logEvent(carContext, "Route_RouteOptionsLoaded", mapOf())

                // update screen state
                selectRoute(0)
                this.loading = false

                // The sorted copy is stored; selectedRoute is then resolved against it using
                // selectedIndex, which the call above has set to 0.
                this.routes = routes.sortedWith(SortKeyComparator<TalririxRoute>()).toMutableList()
                selectedRoute = this.routes[selectedIndex]
                val mc = mapRenderer.cameraPosition
                if (mc != null) {
                    // Routes without a native route are skipped, so the map receives one entry for
                    // each route that has one.
                    val nativeRoutes: MutableList<DirectionsRoute> = ArrayList()
                    for (r in this.routes) {
                        r.route.nativeRoute?.let { nativeRoutes.add(it) }
                    }
                    mc.addRoutes(selectedIndex, nativeRoutes)
                }
                routeMapper.setRoutes(routeOverlay, greyOverlay, routes)
                selectedRoute?.let { r -> routeMapper.selectRoute(r) }
                // Fitting runs after the routes field is filled because fitCameraToRoutes reads
                // it; invalidate then swaps the loading spinner for the list.
                fitCameraToRoutes()
                invalidate()
            } else {
                showRouteError(CalculateRouteResponse.ERROR_NO_ROUTES_FOUND)
            }
        } else {
            showRouteError(response)
        }
    }

    override fun onRouteError(route: TalririxRoute) {

    }

    // lifecycle observer
    override fun onCreate(owner: LifecycleOwner) {
        // Navigation in progress is stopped so only the preview routes are drawn; the flag lets
        // onDestroy resume navigation later.
        wasNavigating = false
        if (DalleZaService.getInstance(carContext).currentRoute() != null) {
            wasNavigating = true
            DalleZaService.getInstance(carContext).stopRoute(false)
        }
        // The map is cleared, the grey overlay is added beneath the route overlay, the camera
        // stops following the user and the user pin overlay is queued.
        mapRenderer.cameraPosition?.removeRoute()
        mapRenderer.cameraPosition?.removeAllOverlays()
        mapRenderer.cameraPosition?.addCustomOverlay(greyOverlay)
        mapRenderer.cameraPosition?.addCustomOverlay(routeOverlay)
        mapRenderer.cameraPosition?.setFreeLook()
        mapRenderer.cameraPosition?.let { mc ->
            mc.coroutineHelper.enqueue(UserPinOverlayCoroutine(mc))
        }

        // show currently selected destination on the map
        destination.getLocation()?.let {
            // Anchored at its bottom so the pin's tip sits on the coordinate; no pin is drawn when
            // the destination has no location.
            routeOverlay.addMarker(
                "destination",
                it.latitude,
                it.longitude,
                MapMarkerLayer.Anchor.BOTTOM
            )
        }
        // First route request; its result arrives asynchronously in onRouteCalculated.
        requestRoute()

        // subscribe to car map events
        BusCarMapEvent.INSTANCE.carMapEventBus
            .subscribe { p ->
                // The bus carries only MAP_PADDING_CHANGED; the car map controller draws no route
                // label markers, so there is no cost-per-km label event to act on.
                when (p) {
                    else -> {}
                }
            }.also  { s -> eventSubscriptions.add(s) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the refresh loop and any pending location wait so no request or error toast fires
        // after the screen is gone.
        routeJob?.cancel()
        retryTimer?.cancel()
        // startNavigation starts the selected preview route, if any, and pops to the root screen.
        if (wasNavigating) {
            startNavigation()
            wasNavigating = false
        }
        // Removal of both preview overlays is queued first, then the default overlays and map
        // style are restored and the preview routes removed.
        mapRenderer.cameraPosition?.let { mc -> mc.coroutineHelper.enqueue(RemoveOverlayCoroutine(mc, routeOverlay)) }
        mapRenderer.cameraPosition?.let { mc -> mc.coroutineHelper.enqueue(RemoveOverlayCoroutine(mc, greyOverlay)) }
        mapRenderer.cameraPosition?.removeAllOverlays()
        mapRenderer.cameraPosition?.let { mc -> mc.coroutineHelper.enqueue(DefaultOverlaysCoroutine(mc)) }
        mapRenderer.cameraPosition?.let { mc -> MapStyleApplier.applyStyle(mc) }
        mapRenderer.cameraPosition?.removeRoute()

        eventSubscriptions.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        routeJob?.cancel()
        // Recalculates every 60000 ms, once a minute, while resumed; the old loop is cancelled
        // first so only one runs.
        routeJob = launchInScope(Dispatchers.Main) {
            while (true) {
                delay(60000)
                requestRoute()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        routeJob?.cancel()
    }

    @OptIn(ExperimentalCarApi::class)
    override fun onGetTemplate(): Template {
        // From car API level 7 with the flag on, the routes are shown as a list inside a
        // map-with-content template, and each row carries its own selection and start action.
        if (AppFlags.enableMapWithContentTemplates && carContext.carAppApiLevel >= 7) {
            val listBuilder = ListTemplate.Builder()
            listBuilder.setTitle(carContext.resolveString(R.string.common_routes)).setHeaderAction(Action.BACK).setLoading(loading)
            // Before loading ends the list header shows only the spinner.
            if (!loading) listBuilder.setSingleList(buildRouteList())

            if (AppFlags.enableMapWithContentTemplates && carContext.carAppApiLevel >= 7) {
                val templateBuilder = MapWithContentTemplate.Builder()
                    .setContentTemplate(listBuilder.build())
                return templateBuilder.build()
            } else {
                return listBuilder.build()
            }
        } else {
            // Otherwise the route preview navigation template supplies a single navigate button
            // that starts the selected route.
            val templateBuilder = RoutePreviewNavigationTemplate.Builder()
            templateBuilder.setTitle(carContext.resolveString(R.string.common_routes))
                .setHeaderAction(Action.BACK)
                .setNavigateAction(
                    Action.Builder()
                        .setOnClickListener(::startNavigation)
                        .setTitle(carContext.resolveString(R.string.start_route_btn_text))
                        .build()
                )
                .setLoading(loading)
            // The builder gets an item list only once loading has ended; until then it shows only
            // the loading state.
            if (!loading) {
                templateBuilder.setItemList(buildRouteList())
            }
            return templateBuilder.build()
        }
    }

    private fun buildRouteList(): ItemList {
        val listBuilder = ItemList.Builder()
        val rows = ArrayList<Row>()
        // At most three rows are built: with five routes only indexes 0, 1 and 2 appear, and each
        // row keeps its index into routes.
        if (!loading && routes.isNotEmpty()) {
            if (routes.size > 3) {
                for (i in 0..2) {
                    rows.add(buildRouteRow(routes[i], i))
                }
            } else {
                for ((i, rn) in routes.withIndex()) {
                    rows.add(buildRouteRow(rn, i))
                }
            }
            rows.forEach { row -> listBuilder.addItem(row) }

            // below car API level 7 the list itself handles selection
            if (!AppFlags.enableMapWithContentTemplates || carContext.carAppApiLevel < 7) {
                // Here the list reports the chosen row index straight to selectRoute.
                listBuilder.setOnSelectedListener(::selectRoute)
            }
        }
        return listBuilder.build()
    }

    private fun buildRouteRow(c: TalririxRoute, i: Int): Row {
        // setup the seconds and distance text snippets
        val secondsText = SpannableString(" ")
        // The title is a single space covered by a DurationSpan, so the host renders the duration;
        // anything of 60 seconds or less shows as 60, so 45 seconds becomes one minute.
        secondsText.setSpan(
            DurationSpan.create(if (c.remainingSeconds > 60) c.remainingSeconds else 60),
            0,
            1,
            0
        )
        val etaAndDistance = SpannableString("${c.formatEta()}  ·   ")
        // Above 1000 m the distance is sent in whole kilometres, truncated: 2500 m gives km 2.5,
        // toInt gives "2", shown as 2 km. Exactly 1000 m takes the metre branch and shows 1000 m.
        val distanceText = if (c.route.distanceInMeters > 1000) {
            val km = c.route.distanceInMeters / 1000f
            val displayStr = if (km < 1) {
                "%.1f".format(Locale.ENGLISH, km)
            } else {
                km.toInt().toString().replace('.', ',')
            }
            DistanceSpan.create(Distance.create(displayStr.toDouble(), Distance.UNIT_KILOMETERS))
        } else {
            DistanceSpan.create(
                Distance.create(
                    c.route.distanceInMeters.toDouble(),
                    Distance.UNIT_METERS
                )
            )
        }
        // The span covers only the final space of the text, so the host shows the ETA followed by
        // the formatted distance.
        etaAndDistance.setSpan(distanceText, etaAndDistance.length - 1, etaAndDistance.length, 0)

        val startRouteText = carContext.resolveString(R.string.start_route_btn_text)
        val startRouteText2 = SpannableString(startRouteText)
        startRouteText2.setSpan(
            ForegroundCarColorSpan.create(CarColor.BLUE),
            0,
            startRouteText2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val rowBuilder = Row.Builder()
        rowBuilder.setTitle(secondsText).addText(etaAndDistance)

        // from car API level 7 on, rows handle selection themselves
        if (AppFlags.enableMapWithContentTemplates && carContext.carAppApiLevel >= 7) {
            // Only the selected row gets the start button with the arrow icon; tapping any row
            // selects it, and the rebuild after invalidate moves the button to that row.
            if (selectedIndex == i) {
                rowBuilder.addAction(
                    Action.Builder()
                        .setTitle(carContext.resolveString(R.string.start_route_btn_text))
                        .setIcon(
                            CarIcon.Builder(
                                IconCompat.createWithResource(
                                    carContext,
                                    R.drawable.arrowright_white
                                )
                            ).build()
                        )
                        .setOnClickListener(::startNavigation)
                        .build()
                )
            }
            rowBuilder.setOnClickListener { selectRoute(i) }
        }
        return rowBuilder.build()
    }

    /**
     * Stores the index, resolves the route when the list is not empty, highlights it through
     * routeMapper and redraws the native routes with it as the selected one; invalidate runs on
     * the main dispatcher so the rows are rebuilt.
     */
    private fun selectRoute(d: Int) {
        selectedIndex = d
        if (routes.isNotEmpty()) this.selectedRoute = routes[selectedIndex]
        selectedRoute?.let { c ->
            routeMapper.selectRoute(c)
            mapRenderer.cameraPosition?.let { mc ->
                val nativeRoutes: MutableList<DirectionsRoute> = ArrayList()
                for (r in routes) {
                    r.route.nativeRoute?.let { nativeRoutes.add(it) }
                }
                mc.addRoutes(selectedIndex, nativeRoutes)
            }
        }
        launchInScope(Dispatchers.Main) { invalidate() }
    }

    private fun startNavigation() {
        // Falls back to the route at selectedIndex when none was resolved yet.
        if (selectedRoute == null && routes.isNotEmpty()) {
            selectedRoute = routes[selectedIndex]
        }
        selectedRoute?.let { rt ->
            DalleZaService.getInstance(carContext).startRoute(rt)
            navigationService.addItem(AnalyticsEvent.PredefinedEvents.navigationStarted())
            AnalyticsLogger.logEventWithPairs(
                carContext,
                "Route_VolgRoute",
                "type" to "navigation",
                "source" to "overview",
                "platform" to "android auto",
                "destinationType" to destination.destinationGroupName().lowercase()
            )
        }
        // Cleared before popping to the "ROOT" screen so the onDestroy that follows the pop does
        // not start navigation a second time.
        wasNavigating = false
        (carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager).popTo("ROOT")
        routeJob?.cancel()
    }

    /**
     * Every failure path ends here: a long toast with the message for the response, then this
     * screen is popped.
     */
    private fun showRouteError(response: CalculateRouteResponse) {
        CarToast.makeText(carContext, getRouteErrorMessageRes(response), CarToast.LENGTH_LONG)
            .show()
        (carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager).pop()
    }

    private fun requestRoute() {
        // With no cached location the else branch waits for a fix instead of failing at once.
        val location = LocationCache.lastLocation
        if (location != null) {
            val dest = destination.getLocation()
            if (dest == null) {
                showRouteError(CalculateRouteResponse.ERROR_OTHER)
                return
            }
            // The destination label sent with the request prefers street, then name, then
            // locationName.
            val address: String? = if (destination.street.isNotNullOrEmpty()) {
                destination.street
            } else if (destination.name.isNotNullOrEmpty()) {
                destination.name
            } else {
                destination.locationName
            }

            val routeService = DalleZaService.getInstance(carContext)
            // Bearing is sent only when the location has one; alternatives are requested so the
            // preview can offer several routes, and this screen receives the result as the
            // RouteListener.
            val request = CalculateRouteRequest(
                location.latitude,
                location.longitude,
                dest.latitude,
                dest.longitude,
                RouteRequestSource.ANDROID_AUTO,
                locationToName = address ?: destination.locationName,
                bearing = if (location.hasBearing()) location.bearing else null
            ).apply {
                destinationItemId = destination.destinationID.toInt()
                calculateAlternatives = true
            }

            routeService.calculateRoute(request, this)
        } else {
            retryTimer?.cancel()
            // Runs for 10 s with a tick each second; the first tick that finds a location requests
            // the route and cancels the timer, so onFinish runs only when ten seconds pass without
            // a fix.
            retryTimer = object : CountDownTimer(10 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (LocationCache.lastLocation != null) {
                        requestRoute()
                        cancel()
                    }
                }

                override fun onFinish() {
                    // After the error toast pops the screen, the failure is also written to the
                    // navigation log.
                    showRouteError(CalculateRouteResponse.ERROR_NO_LOCATION)
                    NavigationLogHolder.logger?.error(
                        "[NAVIGATION_ERROR] Route calculation failed, no current location can be found."
                    )
                }
            }.start()
        }
    }

    private fun fitCameraToRoutes() {
        // Every GPS point of every route becomes a target, so the camera frame covers all
        // alternatives, not only the selected one.
        val fitMarkers: MutableList<Target> = ArrayList()
        routes.flatMap {
            val list: MutableList<LatLng> = ArrayList()
            list.addAll(it.route.gpsPath)
            list
        }.forEach {
            fitMarkers.add(Target(it.latitude, it.longitude))
        }

        // Two or more points are framed by bounds, a single point is animated to, and with no
        // points the camera stays put.
        if (fitMarkers.size > 1) {
            val mc = mapRenderer.cameraPosition ?: return
            // moveCamera needs the MapLibre map; without it no fitting happens.
            if (mc.mapLibreMap != null) {
                val latLngBoundsBuilder = LatLngBounds.Builder()
                for (latLng in fitMarkers) {
                    latLngBoundsBuilder.include(
                        org.maplibre.android.geometry.LatLng(
                            latLng.lat,
                            latLng.lng
                        )
                    )
                }
                // Bearing and tilt are zero and each side gets its map padding plus 25, so a
                // padding of 100 becomes 125 and the routes keep a margin inside the padded area.
                val update = CameraUpdateFactory.newLatLngBounds(
                    latLngBoundsBuilder.build(),
                    0.0,
                    0.0,
                    mc.mapPadding[0] + 25,
                    mc.mapPadding[1] + 25,
                    mc.mapPadding[2] + 25,
                    mc.mapPadding[3] + 25
                )

                mc.mapLibreMap.moveCamera(update)
            }
        } else if (fitMarkers.size == 1) {
            mapRenderer.cameraPosition?.let { mc ->
                CameraUtils.animateTo(mc, fitMarkers.first())
            }
        }
    }
}
