/*
 * Starts a route between two coordinates, then builds a synthetic traffic jam from the given path
 * points plus fixed values. It resets BaseReportDataManager and stores the jam as
 * TrafficJamAlerts' pending jam. Finally it runs TrafficJamTestInner on the main thread to apply
 * the navigator's default mode. No jam is built unless a route was calculated and started first.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context

import com.google.android.gms.maps.model.LatLng

import alerts.TrafficJamAlerts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.analytics.SharedStore as MapLibreSetup

import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource

import app.data.report.BaseReportDataManager

class TrafficJamTest(
    private val context: Context,
    private val latitudeFrom: Double,
    private val longitudeFrom: Double,
    private val latitudeTo: Double,
    private val longitudeTo: Double,
    private val roadName: String?,
    private val trafficJamList: List<LatLng>,
) {

    suspend operator fun invoke() {
        val store = MapLibreSetup.mapLibreConfiguration
        val calculateRoutesRequest = CalculateRouteRequest(
            latitudeFrom = latitudeFrom,
            longitudeFrom = longitudeFrom,
            latitudeTo = latitudeTo,
            longitudeTo = longitudeTo,
            routeRequestSource = RouteRequestSource.TEST_MANAGER,
        )
        val routes = store.getPreferencesStore(context).calculateRoutes(calculateRoutesRequest)
        // A failed calculation or no routes ends the test
        val route = routes.getOrNull()?.firstOrNull() ?: return
        val nonSuspendableForegroundWrapper = MapLibreSetup.mapLibreConfiguration.getPreferencesStore(context)
        nonSuspendableForegroundWrapper.startRoute(route)

        val trafficJam = TrafficJam()
        val country = UserCountries.defaultCountry()
        val country1 = country
        val trafficJamStatus = TrafficJam.TrafficJamStatus.SAME
        val actualTimeInMinutes = 5
        val currentTimeInMinutes = 5
        val second = roadName
        // A null roadName falls back to the placeholder road name.
        val road = second ?: "test road"
        val pos = trafficJamList.toTypedArray()
        // gpsPath gets a list backed by a copied array, so later changes to trafficJamList do not
        // reach it.
        val results: List<LatLng> = pos.copyOf().asList()

        trafficJam.apply {
            this.country = country1
            id = "1337"
            // The fixed values are a 10 km length, a 10 minute delay, status SAME, and equal
            // optimal and actual times of 5 minutes.
            lengthInMeters = 10_000f
            status = trafficJamStatus
            minutesDelay = 10
            optimalTime = actualTimeInMinutes
            actualTime = currentTimeInMinutes
            weightIndicator = 1

            gpsPath = results
            // Each point becomes a 5-character geohash, and the HashSet drops points in the same
            // cell, so three points inside one cell give a single entry; the list follows set
            // iteration order, not path order.
            geoHashes = ArrayList(results.mapTo(HashSet()) {
                GeoHash.withCharacterPrecision(it.latitude, it.longitude, 5)
            })

            this.road = road
            directionText = "test direction"
            city = "test plaats"
            freeText = ""

            alertCodes = listOf("213")
        }
        BaseReportDataManager.getInstance(context).reset()
        TrafficJamAlerts.pendingTrafficJam = trafficJam
        withContext(Dispatchers.Main) {
            TrafficJamTestInner(context)()
        }
    }
}
