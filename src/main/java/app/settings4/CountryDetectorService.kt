/*
 * Works out which country the device is in, and for some countries which province, by testing
 * locations against GeoJSON polygons of the countries listed for the current geohash. onStart
 * wires three subscriptions, each run on the IO dispatcher and locked on the service's monitor:
 * geohash updates refresh candidateCountries, location updates run detection, and a second geohash
 * channel rechecks the province. After each full detection, the next SKIP_COUNT location updates
 * are skipped until a new geohash resets the counter. Country changes go through setCountry, which
 * notifies CountryFilter, the stores, CountryBus, analytics and trip statistics. Countries whose
 * border is near are published separately as the active set.
 */
package app.settings4

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import dagger.hilt.android.EntryPointAccessors
import data.repositories.RouteSourceProvider
import app.analytics.getConfigVersion
import app.analytics.getConfigurationManager
import app.analytics.trackEvent
import app.config2.CountryFilter
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.environment.PolygonGeometry
import app.geohash.GeoHashChannels as GeoHashUpdates
import app.geohash.countries.CountryGeoHashManager
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.location3.GeoUtils
import app.log2.AppLog
import app.progress.GeoJsonLoader
import app.progress.PrefKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.BaseBackgroundService
import analytics.events.ButtonTapEvent
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Polygon
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.ProvincesBE
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.Province
import nl.talririx.fmcore.data.model.geohash.GeoHash
import tripstats.TripStatisticsManager
import java.util.Locale

class CountryDetectorService(private val context: Context) : BaseBackgroundService() {

    /**
     * Carries one location from the subscription into a coroutine, where it is passed on to
     * updateLocation.
     */
    private class LocationUpdate(
        private val service: CountryDetectorService,
        private val location: Location
    ) {
        fun run() {
            service.updateLocation(location)
        }
    }

    private class GeoHashUpdate(
        private val service: CountryDetectorService,
        private val hash: GeoHash
    ) {
        fun run() {
            // Locks the same monitor as the synchronized updateLocation, so swapping the
            // candidates and rechecking cannot interleave with another location update.
            synchronized(service) {
                // Clears any pending skips, so the new candidate set is tested at once instead of
                // after the skipped updates.
                service.skipCounter = 0
                service.candidateCountries = service.geoHashIndex.findCountryIds(hash)

                // Reruns detection on the last cached location. If none is cached yet, the next
                // location update does this work.
                LocationCache.lastLocation?.let { lastLocation ->
                    service.updateLocation(lastLocation)
                }
            }
        }
    }

    private class ProvinceUpdate(
        private val service: CountryDetectorService
    ) {
        fun run() {
            synchronized(service) {
                LocationCache.lastLocation?.let { location ->
                    service.findProvince(location)?.let { province ->
                        if (CountryFilter.countryName != province.code) {
                            CountryFilter.countryName = province.code
                            TripStatisticsManager.addProvinceVisited(service.context, province.code)
                        }
                    }
                }
            }
        }
    }

    private val geoHashIndex = CountryGeoHashManager.getInstance(context)
    /**
     * Seeded with the same value that init publishes, so setCountry only acts once detection
     * yields a different id.
     */
    private var currentCountry: Int = getConfigVersion()
    /**
     * Candidate countries whose border lies within 2000 m of the last detected location. Compared
     * by content before being republished.
     */
    private var activeCountries = HashSet<Int>()
    /**
     * Null until the first geohash update arrives. While it is null, updateLocation does nothing.
     */
    private var candidateCountries: HashSet<Int>? = null
    /**
     * Location updates left to skip. It is set to SKIP_COUNT after each detection, and reset to 0
     * by a new geohash, an empty candidate set or onStop.
     */
    private var skipCounter = 0
    @SuppressLint("UseSparseArrays")
    private val polygonCache = HashMap<Int, List<PolygonGeometry>>()
    private val provinceCache = HashMap<Int, List<Province>>()
    private val serviceName = "CountryDetectorService"
    /**
     * Resolved from the Hilt entry point the first time setCountry sends an analytics event.
     */
    private val analytics by lazy { EntryPointAccessors.fromApplication(context, RouteSourceProvider::class.java).dataSource }

    override val name: String
        get() = serviceName

    /**
     * Publishes the starting country and an empty active list, so observers have values before any
     * location arrives.
     */
    init {
        CountryFilter.setCountry(currentCountry)
        CountryBus.update(currentCountry, context)
        ServiceLocator.getStore().post(currentCountry)
        CountryFilter.setCountries(activeCountries.toList())
        ServiceLocator.getActiveCountriesStore().post(activeCountries.toList())
    }

    public override fun onStart() {
        // Each emission is moved to an IO coroutine, so no polygon work runs on the subscriber's
        // thread.
        addSubscription(LocationStates.getLocationAux().subscribe { location: Location ->
            Dispatchers.IO.launchInScope {
                LocationUpdate(this@CountryDetectorService, location).run()
            }
        })

        addSubscription(GeoHashUpdates.observe(3).subscribe { hash: GeoHash ->
            Dispatchers.IO.launchInScope {
                GeoHashUpdate(this@CountryDetectorService, hash).run()
            }
        })

        // Emissions on this channel only trigger a province recheck; the hash value itself is
        // ignored.
        addSubscription(GeoHashUpdates.observe(5).subscribe { _: GeoHash ->
            Dispatchers.IO.launchInScope {
                ProvinceUpdate(this@CountryDetectorService).run()
            }
        })
    }

    public override fun onStop() {
        unsubscribeToAll()
        // After a restart, the first location update with candidates runs detection immediately,
        // using the candidates kept from before.
        skipCounter = 0
    }

    @Synchronized
    fun updateLocation(location: Location) {
        // No geohash has been received yet, so there is nothing to test against.
        val candidates = candidateCountries ?: return

        if (candidates.isEmpty()) {
            // No candidate countries for this area: the country is unknown (37)
            setCountry(37)

            if (activeCountries.isNotEmpty()) {
                val emptyCountries = HashSet<Int>()
                if (activeCountries != emptyCountries) {
                    activeCountries = emptyCountries
                    CountryFilter.setCountries(emptyCountries.toList())
                    ServiceLocator.getActiveCountriesStore().post(emptyCountries.toList())
                }
            }

            skipCounter = 0
            return
        }

        // Example: after a detection sets the counter to 20, the next 20 updates only decrement
        // it, and the 21st runs detectBriviNo again.
        if (skipCounter > 0) {
            skipCounter--
        } else {
            detectBriviNo(location, candidates)
        }
    }

    /**
     * Runs the full test. The winner is the first candidate whose polygons contain the location,
     * or 37 if none does. The candidates near the border are collected, then the country change
     * and the active set are published.
     */
    fun detectBriviNo(location: Location, candidates: HashSet<Int>) {
        val previousCountry = currentCountry

        // Find the country where the point is actually located
        val inCountry = candidates.firstOrNull { country ->
            isLocationInCountry(location, country)
        } ?: 37

        val nearbyCountries: HashSet<Int> = when {
            // Inside a country and not near its border: no neighbouring countries
            inCountry != 37 && !isNearBorder(location, inCountry) -> LinkedHashSet()

            // Otherwise collect the other candidate countries whose border is within 2000 m
            else -> {
                // inCountry is left out, so inside a country near its border only the neighbouring
                // candidates become active.
                HashSet<Int>().apply {
                    candidates.forEach { country ->
                        if (country != inCountry && isNearBorder(location, country)) {
                            add(country)
                            val message = "[CountryDetector] isNearBorder of $country"
                            AppLog.getDefaultLogger()?.info(message)
                            // An IllegalStateException from Crashlytics is only logged, so
                            // detection goes on.
                            try {
                                FirebaseCrashlytics.getInstance().log(message)
                            } catch (e: IllegalStateException) {
                                AppLog.logErrorThrowable(
                                    "Exception logging to firebase crashlytics",
                                    e
                                )
                            }
                        }
                    }
                }
            }
        }

        // Handle country changes
        val newCountry = when {
            // Keeps the previous country when the point is outside every candidate polygon but
            // still within 2000 m of that country's border. Example: previous country A, location
            // 500 m outside A and inside no other polygon: inCountry is 37, A is in
            // nearbyCountries, so the country stays A.
            inCountry == 37 && nearbyCountries.contains(previousCountry) -> previousCountry
            else -> inCountry
        }

        if (previousCountry != newCountry) {
            val message = "[CountryDetector] New country detected: ${UserCountries.getCountryCode(newCountry)}"
            AppLog.getDefaultLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable(
                    "Exception logging to firebase crashlytics",
                    e
                )
            }
            PrefKeys.userCountryCode.putString(
                context,
                UserCountries.getCountryCode(newCountry)
            )
            // The event value is both country codes upper-cased and joined by a hyphen, previous
            // one first.
            trackEvent(
                context,
                "CrossedBorder",
                mapOf(
                    Pair(
                        "crossed",
                        "${UserCountries.getCountryCode(previousCountry).uppercase(Locale.getDefault())}-${UserCountries.getCountryCode(newCountry).uppercase(Locale.getDefault())}",
                    )
                )
            )
            setCountry(newCountry)
            CountryFilter.setCountry(newCountry)
        }

        // Update active countries
        if (activeCountries != nearbyCountries) {
            activeCountries = nearbyCountries
            CountryFilter.setCountries(nearbyCountries.toList())
            ServiceLocator.getActiveCountriesStore().post(nearbyCountries.toList())
        }

        // The next SKIP_COUNT location updates reuse this result, unless a new geohash clears the
        // counter.
        skipCounter = SKIP_COUNT
    }

    /**
     * Ignores the candidate set and the skip state. It looks up countries for the location's own
     * 5-character geohash and returns 37 when no polygon contains the location.
     */
    fun findCountry(location: Location): Int {
        val hash = GeoHash.withCharacterPrecision(
            location.latitude,
            location.longitude,
            5,
        )
        return geoHashIndex.findCountryIds(hash).firstOrNull { country ->
            isLocationInCountry(location, country)
        } ?: 37
    }

    fun getCountryId(location: Location): Int = findCountry(location)

    fun loadPolygons(countryId: Int): List<PolygonGeometry> {
        if (countryId !in polygonCache) {
            val geoJsonRes = GeoJsonLoader.loadFeatureCollection(
                UserCountries.getGeoJsonResource(countryId),
                context
            )
            if (geoJsonRes != null) {
                polygonCache[countryId] = mutableListOf<PolygonGeometry>().apply {
                    geoJsonRes.features.forEach { feature ->
                        when (val geometry = feature.geometry) {
                            is MultiPolygon -> {
                                geometry.polygons
                                    .map(::PolygonGeometry)
                                    .also(::addAll)
                            }
                            is Polygon -> add(PolygonGeometry(geometry))
                        }
                    }
                }
            }
        }
        // The empty fallback after a failed load makes both isLocationInCountry and isNearBorder
        // return false for that country.
        return polygonCache[countryId] ?: mutableListOf()
    }

    fun findProvince(location: Location): Province? {
        // Uses the detected country, not the location, so the result depends on detection having
        // set currentCountry.
        val country = currentCountry

        if (country !in provinceCache) {
            val provinceGeojson = UserCountries.getProvinceGeoJsonResource(country)
                .takeIf { it != -1 }
                ?.let { res -> GeoJsonLoader.loadFeatureCollection(res, context) }
            if (provinceGeojson != null) {
                provinceCache[country] = provinceGeojson.features.map { geojsonPart ->
                    Province(geojsonPart)
                }
            }
        }

        val provinces = provinceCache[country] ?: mutableListOf()

        if (provinces.isEmpty()) return null

        // Returns null if the location lies outside every province of the current country.
        return provinces.firstOrNull { it.isLocationInside(location) }
    }

    fun isLocationInCountry(location: Location, countryId: Int): Boolean {
        val polygons = loadPolygons(countryId)
        // A country with no loaded polygons never matches.
        if (polygons.isEmpty()) return false

        return polygons.any { poly ->
            poly.containsLocation(location)
        }
    }

    fun isNearBorder(location: Location, countryId: Int): Boolean {
        val polygons = loadPolygons(countryId)
        if (polygons.isEmpty()) return false

        return polygons.any { poly ->
            val latLng = GeoUtils.toGoogleLatLng(location)
            poly.rings.any { outerRing ->
                val distance =
                    PolyUtil.locationIndexOnPath(latLng, outerRing.points, true, 2000.0)
                distance >= 0
            }
        }
    }

    fun setCountry(country: Int) {
        // Nothing happens for an unchanged value, so the notifications below fire once per change.
        if (currentCountry != country) {
            currentCountry = country
            CountryFilter.setCountry(country)
            ServiceLocator.getStore().post(country)
            // Through CountryBus this also triggers the max-speeds reload for the new country.
            CountryBus.update(country, context)

            val params = LinkedHashMap<String, String>()
            // Id 37 is reported as "unknown"; any other id is sent as its lower-cased country
            // code.
            params["location"] = if (country == 37) "unknown" else UserCountries.getCountryCode(country).lowercase(Locale.getDefault())
            val properties = params.toMap()
            analytics.addItem(ButtonTapEvent("border_crossed", properties).apply {
                name = "border_crossed"
                this.params = properties
            })

            TripStatisticsManager.addCountryVisited(country, context)

            getConfigurationManager().storage.onValue(country)
        }
    }

    /**
     * One shared instance, created through the constructor that takes a Context.
     */
    companion object : SingletonHolder<CountryDetectorService>(
        ::CountryDetectorService,
    ) {

        init {
            // Runs when the companion is first initialized, before any instance is built.
            getConfigurationManager()
        }

        const val SKIP_COUNT = 20

        val BELGIAN_PROVINCES = listOf(
            ProvincesBE.ANTWERPEN,
            ProvincesBE.LIMBURG,
            ProvincesBE.OOST_VLAANDEREN,
            ProvincesBE.VLAAMS_BRABANT,
            ProvincesBE.WEST_VLAANDEREN,
        )
    }

}
