/*
 * Draws fuel stations as map pins coloured by how their price compares with nearby stations,
 * loading them for the 5-character geohash cell under the camera centre. Each camera move runs a
 * Main coroutine. When the centre enters a new cell, it fetches stations on IO, categorizes their
 * prices into allStations and calls updateOverlay. updateOverlay builds one feature per station
 * for the chosen fuelType, using the prebuilt style images at zoom 11 or less and generated icons
 * above that, then re-reads the viewport. Nothing is drawn until setFuelType has been called, and
 * tapped features are enlarged through an iconSize expression.
 */
package app.fuel.overlay

import android.content.Context
import android.graphics.RectF
import app.alerts.BaseMapOverlay
import app.camera.MapListener
import app.core.coroutines.addImage
import app.core.coroutines.launchInScope
import app.fuel.FuelStationsRepository
import app.net.geohash.GeohashApi as JalraBexApi
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.log2.AppLog
import app.network.HttpClientFactory
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import app.network.interceptors.AuthorizationInterceptor
import app.config2.ReportCache
import app.settings5.PreferenceKeys
import app.url.DebugFlagReader as UrlSettings
import fuel.model.Fuel
import fuel.model.FuelStation
import fuel.enums.CategoryType
import fuel.enums.FuelType
import jalrabex.buildMarkerIcon
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.expressions.Expression.switchCase
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import retrofit2.Retrofit
import rge.tech.usuarios.R

/**
 * onZoomChanged receives the zoom with the 10.0 pin threshold as a Float, onZoomedOutChanged fires
 * only when zoom crosses 11, and onVisibleStationsChanged fires only when the rendered station
 * list differs from the last one.
 */
class FuelStationOverlay(
    private val context: Context,
    private val onZoomChanged: (Double, Float) -> Unit,
    private val onStationSelected: (FuelStation?) -> Unit,
    private val onVisibleStationsChanged: (List<FuelStation>) -> Unit,
    private val onZoomedOutChanged: (Boolean) -> Unit
) : BaseMapOverlay(), MapListener {

    /**
     * Assigned once in init from the Retrofit client built there.
     */
    internal val priceRepository: FuelStationsRepository

    /**
     * Stays null until setFuelType, and updateOverlay returns at once while it is null.
     */
    private var fuelType: FuelType? = null
    internal var allStations: List<FuelStation> = emptyList()  /// LISTA COMPLETA INCLUIDOS COLORES

    internal var pendingGeohash: GeoHash? = null
    private var lastGeohash: GeoHash? = null  /// PARA COMPROBAR QUE SE CALCULAN LOS PRECIOS UNA SOLA VEZ.

    /**
     * The current station fetch; both launch sites cancel the previous one before starting
     * another.
     */
    private var jalraBexLoadJob: Job? = null

    /**
     * Nulled in onDetach, after which every map?.let step in this class does nothing.
     */
    internal var map: MapLibreMap? = null
    /**
     * Replaced on each camera move, with the previous job cancelled first.
     */
    private var cameraIdleDebounceJob: Job? = null
    /**
     * Compared with == in highlightStation, so picking the same station twice changes nothing.
     */
    private var selectedStation: FuelStation? = null
    /**
     * The last value passed to onZoomedOutChanged.
     */
    private var zoomedOut: Boolean = false

    /**
     * The last list passed to onVisibleStationsChanged; list equality keeps repeated identical
     * viewports from firing it again.
     */
    private var visibleStations: List<FuelStation> = emptyList()

    internal var lastStations = listOf<FuelStation>()

    /**
     * Starts true, so the first onZoomChanged below 10 flips it and a later zoom back to 10 or
     * more triggers a refetch.
     */
    internal var pinsVisible = true

    override fun getOverlayId(): String = "parking_pin_overlay"

    init {
        // Builds the pricing API client with a JSON converter and three interceptors that all
        // receive the context.
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(JsonConverterFactory.create())

        val clientBuilder = HttpClientFactory.newBuilder()
        clientBuilder.addInterceptor(AuthorizationInterceptor(context))
        clientBuilder.addInterceptor(DecryptInterceptor(context))
        clientBuilder.addInterceptor(GzipEncryptInterceptor(context))
        retrofitBuilder.client(clientBuilder.build())

        // The dev URL is chosen when either the preference flag or the dev-environment check is
        // on; because || short-circuits, runBlocking only waits on the suspend check when the flag
        // is off.
        val urlRes = if (PreferenceKeys.USE_DEV_FUEL_PRICING.isEnabled(context) || runBlocking { UrlSettings.isDevEnvironment(context) }) {
            R.string.url_dev_fuel_pricing
        } else {
            R.string.url_fuel_pricing
        }
        retrofitBuilder.baseUrl(context.getString(urlRes))

        this.priceRepository = FuelStationsRepository(retrofitBuilder.build().create(JalraBexApi::class.java))

    }


    /// Per fuel type, prices up to a fifth of the range are LOW, up to three fifths MEDIUM, the rest HIGH.
    /// Fuels without a price are left out.
    fun categorizeFuelPrices(stations: List<FuelStation>, fuelStations: List<FuelStation>): ArrayList<FuelStation> {
        // Ranges come from stations and are applied to fuelStations, so the two lists may differ;
        // the in-class callers pass the same list twice.
        val priceRanges = HashMap<FuelType, Pair<Long, Long>>()
        for (type in FuelType.entries) {
            var minPrice = Long.MAX_VALUE
            var maxPrice = 0L
            for (station in stations) {
                // Only the first fuel of this type with a positive price counts per station, and
                // stations without one are skipped.
                val price = station.fuels.firstOrNull { it.type == type && (it.price ?: 0L) > 0L }?.price ?: continue
                if (price < minPrice) {
                    minPrice = price
                }
                if (price > maxPrice) {
                    maxPrice = price
                }
            }
            // Holds only if some price was found. For prices 150, 160 and 200, step = (200 - 150)
            // / 5 = 10, giving limits 160 and 180: 150 and 160 become LOW, nothing MEDIUM, 200
            // HIGH.
            if (minPrice <= maxPrice) {
                // Integer division: for prices 100 and 104 the step is 0, both limits are 100, so
                // 100 is LOW and 104 is HIGH.
                val step = (maxPrice - minPrice) / 5
                priceRanges[type] = Pair(minPrice + step, step * 3 + minPrice)
            } else {
                // With no priced entry for this type, both limits are Long.MAX_VALUE, so any price
                // of that type in fuelStations becomes LOW.
                priceRanges[type] = Pair(Long.MAX_VALUE, Long.MAX_VALUE)
            }
        }

        val result = ArrayList<FuelStation>()
        for (station in fuelStations) {
            val fuels = ArrayList<Fuel>()
            for (fuel in station.fuels) {
                val price = fuel.price ?: continue
                // The map holds a pair for every FuelType entry, so this lookup always finds one;
                // a price of 0, ignored when finding the range, still ends up LOW here.
                if (price <= priceRanges[fuel.type]!!.first) {
                    fuels.add(fuel.copy(category = CategoryType.LOW))
                    continue
                }
                if (price <= priceRanges[fuel.type]!!.second) {
                    fuels.add(fuel.copy(category = CategoryType.MEDIUM))
                    continue
                }
                fuels.add(fuel.copy(category = CategoryType.HIGH))
            }
            // Every station is kept even if no fuel survives, and updateOverlay then draws an
            // empty fuels list as UNKNOWN.
            result.add(station.copy(fuels = fuels))
        }
        return result
    }


    /**
     * Handles a tapped feature: a missing stationId property or an id not in allStations gives
     * null, which clears the highlight. The callback gets selectedStation each time, and the
     * method always returns null.
     */
    override fun toPin(fmFeature: Feature): FMMapPin? {
        val stationId = if (fmFeature.hasProperty("stationId")) fmFeature.getNumberProperty("stationId").toInt() else null
        val station = allStations.firstOrNull { it.id == stationId }
        highlightStation(station)
        onStationSelected.invoke(selectedStation)
        return null
    }


    override fun onCameraMove(position: CameraPosition) {

        super.onCameraMove(position) /// LLAMAR ANTES A LA SUPERCLASE

        val target = position.target ?: return
        cameraIdleDebounceJob?.cancel()
        // Runs on Main because the projection and rendered-feature queries below touch the map.
        cameraIdleDebounceJob = launchInScope(Dispatchers.Main) {

            fun updateViewport() {

                map?.let { mapView ->
                    val projection = mapView.projection
                    val bounds = projection.visibleRegion.latLngBounds
                    val topLeft = projection.toScreenLocation(bounds.northWest)
                    val topRight = projection.toScreenLocation(bounds.northEast)
                    val bottomLeft = projection.toScreenLocation(bounds.southWest)
                    val bottomRight = projection.toScreenLocation(bounds.southEast)
                    // RectF takes left, top, right, bottom, so the box spans from the north-west
                    // corner's x and north-east corner's y to the south-east corner's x and
                    // south-west corner's y on screen.
                    val box = RectF(topLeft.x, topRight.y, bottomRight.x, bottomLeft.y)

                    // Only features of centerLayerId carrying a stationId are read, and layer
                    // visibility from onZoomChanged affects what is rendered.
                    val features: List<Feature> = mapView.queryRenderedFeatures(box, centerLayerId).filter { it.hasProperty("stationId") }

                    // Features whose id is not in allStations are dropped, and the order follows
                    // the rendered features.
                    val viewportFuelStations = features.mapNotNull { f -> allStations.firstOrNull { it.id == f.getNumberProperty("stationId").toInt() } }

                    // Order matters in this comparison, so the same stations in a new order still
                    // fire the callback.
                    if (visibleStations != viewportFuelStations) {
                        visibleStations = viewportFuelStations
                        AppLog.debugTagged("FuelStationOverlay", "viewportFuelStations : $viewportFuelStations")
                        onVisibleStationsChanged(visibleStations)
                    }

                }
            }


            // Precision 5 gives one cell for a whole neighbourhood; lastGeohash stops refetching
            // while the centre stays inside it.
            val geohash = GeoHash.withCharacterPrecision(target.latitude, target.longitude, 5)
            if (lastGeohash != geohash) {
                lastGeohash = geohash

                geohash?.let {
                    jalraBexLoadJob?.cancel()
                    jalraBexLoadJob = launchInScope(Dispatchers.IO) {
                        val stations = priceRepository.getFuelStationsForGeoHash(it, 1)
                        // The fetched list is both the price sample and the target, so categories
                        // are relative to this cell's own stations.
                        allStations = categorizeFuelPrices(stations, stations)
                        updateOverlay()
                    }
                }
            }

            // Runs on every move against whatever allStations holds now, before any fetch started
            // above has finished.
            updateViewport()
        }
    }


    override fun onZoomChanged(zoom: Double) {
        // Stored for updateOverlay, which reads zoom to choose zoomed-out images.
        this.zoom = zoom

        val threshold = 10.0
        val shouldBeVisible = zoom >= threshold

        // Acts only when crossing the threshold; on becoming visible it refetches the last cell
        // even though the geohash did not change.
        if (pinsVisible != shouldBeVisible) {
            pinsVisible = shouldBeVisible

            if (pinsVisible) {
                lastGeohash?.let {
                    jalraBexLoadJob?.cancel()
                    jalraBexLoadJob = launchInScope(Dispatchers.IO) {
                        val stations = priceRepository.getFuelStationsForGeoHash(it, 1)
                        allStations = categorizeFuelPrices(stations, stations)
                        updateOverlay()
                    }
                }
            }
        }

        // Below zoom 10 the layer is hidden. From 10 to 11 pins use static images, and above 11
        // they use generated icons.
        map?.style?.getLayer(centerLayerId)?.setProperties(
            visibility(if (zoom >= threshold) Property.VISIBLE else Property.NONE)
        )
        // Redraws on every zoom change so the zoomedOut choice in updateOverlay follows the new
        // zoom.
        updateOverlay()

        this.onZoomChanged.invoke(zoom, threshold.toFloat())
    }


    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)

        // Registers the static images whose names updateOverlay writes into each feature's image
        // property when zoomed out.
        style.addImage(context, "fuel_station_pin", R.drawable.pin_fuel_station)
        style.addImage(context, "fuel_station_pin_dark", R.drawable.pin_fuel_station_dark)

        style.addImage(context, "fuel_station_pin_cheap", R.drawable.pin_fuel_station_cheap)
        style.addImage(context, "fuel_station_pin_expensive", R.drawable.pin_fuel_station_expensive)

    }


    /**
     * Redraws, then replays the current camera position so the viewport list and geohash check run
     * again.
     */
    override fun onMapIdle() {
        updateOverlay()
        map?.let { map ->
            val position = map.cameraPosition
            position?.let {
                onCameraMove(it)
            }
        }

    }


    override fun onDetach() {
        map = null
    }


    /**
     * The first call enables drawing, because updateOverlay returns early while fuelType is null;
     * later calls with the same type do nothing.
     */
    fun setFuelType(fuelType: FuelType) {
        if (this.fuelType != fuelType) {
            this.fuelType = fuelType

            updateOverlay()
            map?.let { map ->
                val position = map.cameraPosition
                position?.let {
                    onCameraMove(it)
                }
            }
        }
    }


    /** Marks the station picked on the map (none with null). */
    fun showFuelStation(station: FuelStation?) = highlightStation(station)

    fun highlightStation(station: FuelStation?) {
        if (this.selectedStation == station) {
            return
        }

        selectedStation = station
        // A feature whose stationId equals the selected id gets icon size 1.2 and every other gets
        // 1.0, while null sets 1.0 for all.
        map?.style?.getLayer(centerLayerId)?.setProperties(
            iconSize(
                selectedStation?.id?.let {
                    switchCase(
                        eq(get("stationId"), literal(it)),
                        literal(1.2f),
                        literal(1.0f)
                    )
                } ?: literal(1.0f)
            )
        )
    }

    /**
     * The latest redraw; each updateOverlay cancels it before launching a new one.
     */
    private var updateJob2: Job? = null

    fun updateOverlay() {

        // Fuel type, station list and theme are captured before the launch, so one pass uses one
        // consistent snapshot.
        val fuelType = this.fuelType ?: return
        val fuelStations = this.allStations
        val isDark = ReportCache.isDarkTheme
        updateJob2?.cancel()

        updateJob2 = CoroutineScope(
            Dispatchers.IO + SupervisorJob()
        ).launch {

            // zoom is read inside the coroutine, and the callback fires only when the value
            // changes.
            val newZoomedOut = zoom <= 11
            if (zoomedOut != newZoomedOut) {
                onZoomedOutChanged.invoke(newZoomedOut)
                zoomedOut = newZoomedOut
            }

            // One async per station on IO, each building that station's image and feature
            // independently.
            val jobs = fuelStations.map { station ->
                async {
                    // A station with no priced fuels gets a placeholder UNKNOWN fuel at price 0,
                    // drawn as a plain pin when zoomed out.
                    val pinImage = if (station.fuels.isEmpty()) {
                        val fuel = Fuel(fuelType, "EUR", 0L, CategoryType.UNKNOWN)
                        if (zoomedOut) {
                            val imageName = if (isDark) "fuel_station_pin_dark" else "fuel_station_pin"
                            imageName to null
                        } else {
                            val icon = buildMarkerIcon(fuel, context)
                            icon
                        }

                    } else {
                        // Uses the category set by categorizeFuelPrices. When zoomed out, LOW and
                        // HIGH get the cheap and expensive images, and any other category gets the
                        // themed plain pin.
                        station.fuels.firstOrNull { it.type == fuelType }?.let { fuel ->
                            if (zoomedOut) {
                                when (fuel.category) {
                                    CategoryType.LOW -> "fuel_station_pin_cheap" to null
                                    CategoryType.HIGH -> "fuel_station_pin_expensive" to null
                                    else -> {
                                        val imageName = if (isDark) "fuel_station_pin_dark" else "fuel_station_pin"
                                        imageName to null
                                    }
                                }
                            } else {
                                val icon = buildMarkerIcon(fuel, context)
                                icon
                            }

                        } ?: run {
                            val fuel = Fuel(fuelType, "EUR", 0L, CategoryType.FILTERED)
                            if (zoomedOut) {
                                val imageName = if (isDark) "fuel_station_pin_dark" else "fuel_station_pin"
                                imageName to null

                            } else {
                                val icon = buildMarkerIcon(fuel, context)
                                icon

                            }
                        }
                    }

                    // A null result from buildMarkerIcon leaves the station out of this pass.
                    if (pinImage == null) {
                        return@async null
                    }

                    val (imageName, drawable) = pinImage

                    val point = station.location.run {
                        Point.fromLngLat(longitude, latitude, null)
                    }

                    val feature = Feature.fromGeometry(point).apply {
                        addStringProperty("image", imageName)
                        // toPin and updateViewport read this property to match features back to
                        // allStations.
                        addNumberProperty("stationId", station.id)
                    }

                    Triple(imageName, drawable, feature)

                }


            }


            // awaitAll keeps station order, and filterNotNull drops skipped stations.
            val results = jobs.awaitAll().filterNotNull()
            val validResults = results

            withContext(Dispatchers.Main) {

                validResults.forEach { (imageName, drawable, _) ->
                    if (drawable != null) {
                        try {
                            // Generated drawables are added under their image name; entries paired
                            // with null already exist from onStyleLoaded.
                            getLoadedStyle()?.addImage(imageName, drawable)
                        } catch (ex: Exception) {
                            // Cancellation is rethrown so that cancelling updateJob2 stops the
                            // pass instead of being logged as an icon error.
                            if (ex is CancellationException) throw ex
                            AppLog.logErrorTagged("FuelStationOverlay", "Error adding fuel icon: $ex")
                        }
                    }
                }

                val features = validResults.map { it.third }
                val collection = FeatureCollection.fromFeatures(features)
                setCenterFeatures(collection)

                // Waits for the new features to render before re-reading the viewport; a newer
                // updateOverlay cancels this wait with the job.
                delay(500)
                map?.let { map ->
                    val position = map.cameraPosition
                    position?.let {
                        onCameraMove(it)
                    }
                }

            }
        }
    }

    companion object {
        /** [overlay]'s price categories over [stations], applied to [fuelStations]. */
        @JvmStatic
        fun classifyStations(overlay: FuelStationOverlay, stations: List<FuelStation>, fuelStations: List<FuelStation>): ArrayList<FuelStation> =
            overlay.categorizeFuelPrices(stations, fuelStations)
    }
}
