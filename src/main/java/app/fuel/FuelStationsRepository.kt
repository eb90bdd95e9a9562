/*
 * Fetches fuel stations for every geohash cell near a given hash and turns the returned GeoJSON
 * into FuelStation objects. The first loop calls GeohashApi once per hash from radiusNeighbours,
 * each call wrapped in callWithRetry, and gathers all features into one list. The second loop
 * reads each Point feature's properties into services, fuels and opening hours. Nothing is cached
 * between calls. Stations come back in cell order and then feature order, and a station that
 * appears in more than one cell is not merged.
 */
package app.fuel

import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred
import app.log2.AppLog
import app.location3.radiusNeighbours
import app.net.geohash.GeohashApi
import app.network.retry.callWithRetry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util3.Currency
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.Point
import fuel.enums.CategoryType
import fuel.enums.FuelType
import fuel.enums.StationService
import fuel.model.Fuel
import fuel.model.FuelStation
import javax.inject.Inject
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.opening_hour.OpeningHour
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class FuelStationsRepository @Inject constructor(private val api: GeohashApi) {

    /**
     * Results that are not ResponseWithData are skipped without any log, so a cell that fails to
     * load simply adds no stations.
     */
    suspend fun getFuelStationsForGeoHash(geoHash: GeoHash, radius: Int): List<FuelStation> {
        val geoHashes = geoHash.radiusNeighbours(radius)
        val fuelStations = mutableListOf<com.cocoahero.android.geojson.Feature>()
        for (hash in geoHashes) {
            val result = callWithRetry {
                api.fetchGeohashInfo(hash.toBase32())
            }
            if (result is ResultWrapper.Success.ResponseWithData) {
                try {
                    val json = result.data.string()
                    val geoJson = FeatureCollection(JSONObject(json))
                    fuelStations.addAll(geoJson.features)
                } catch (e: JSONException) {
                    AppLog.logException("[FuelStationsRepository] Error parsing fuel stations feature collection", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return listOf()
                }
            }
        }

        val result = mutableListOf<FuelStation>()
        for (feature in fuelStations) {
            val properties: JSONObject = feature.properties
            val geometry = feature.geometry
            // Features whose geometry is not a Point are dropped, because only a Point's position
            // is used to build the Location.
            val point = (geometry as? Point) ?: continue

            val location = Location("").apply {
                latitude = point.position.latitude
                longitude = point.position.longitude
                altitude = point.position.altitude
            }

            // These four properties are required. A missing one throws JSONException out of this
            // method, because only the fetch loop catches that exception.
            val id: Int = properties.getInt("id")
            val name: String = properties.getString("name")
            val address: String = properties.getString("address")
            val country: String = properties.getString("country")

            val services = mutableListOf<StationService>()

            val servicesPropertiesArr = if (properties.has("services")) {
                properties.getJSONArray("services")
            } else null

            servicesPropertiesArr?.let {
                for (i in 0..<it.length()) {
                    val serviceCode = it.getString(i)
                    // Service codes with no matching StationService are ignored. A code that
                    // repeats is added once for each time it appears.
                    val service = StationService.values().find { s -> s.code == serviceCode }
                    if (service != null) {
                        services.add(service)
                    }
                }
            }

            val fuels = mutableListOf<Fuel>()
            val fuelsPropertiesArr = if (properties.has("fuels")) {
                properties.getJSONArray("fuels")
            } else null

            fuelsPropertiesArr?.let {
                for (i in 0..<it.length()) {
                    val fuelProperty = it.getJSONObject(i)
                    val fuelTypeCode = fuelProperty.getString("type")
                    val type = FuelType.values().find { f -> f.code == fuelTypeCode }

                    if (type != null) {
                        // Every parsed fuel gets the TO_BE_DETERMINED category, because no
                        // category is read from the response.
                        val category = CategoryType.TO_BE_DETERMINED

                        val priceObject = if (fuelProperty.has("price")) fuelProperty.getJSONObject("price") else null
                        // The currency falls back to Currency.EUR.code when there is no price
                        // object or the price object has no currency field.
                        val currency: String = if (priceObject != null && priceObject.has("currency")) {
                            priceObject.getString("currency")
                        } else {
                            Currency.EUR.code
                        }
                        // "amount" is used over "amountEuro" when both exist. With neither, or
                        // with no price at all, the amount is null. For example,
                        // {"price":{"amountEuro":159}} gives the EUR code and 159.
                        val amount: Long? = if (priceObject?.has("amount") == true) {
                            priceObject.getLong("amount")
                        } else if (priceObject?.has("amountEuro") == true) {
                            priceObject.getLong("amountEuro")
                        } else null

                        fuels.add(Fuel(type, currency, amount, category))
                    }
                }
            }

            val openingHoursObject =
                if (properties.has("openingHours")) {
                    properties.getJSONObject("openingHours")
                } else null

            val openingHours = mutableListOf<OpeningHour>()
            openingHoursObject?.let {
                // Opening hours are encoded in a JSON object keyed by day number;
                // convert them to a list of OpeningHour
                for (i in 1..<8) {
                    if (openingHoursObject.has("$i")) {
                        val day = openingHoursObject.getJSONObject("$i")
                        val open = day.getString("open")
                        val close = day.getString("close")
                        openingHours.add(OpeningHour(i, open, close))
                    }
                }
            }

            val fuelStation = FuelStation(
                id = id,
                location = location,
                name = name,
                address = address,
                country = country,
                services = services,
                fuels = fuels,
                openingHours = openingHours
            )
            result.add(fuelStation)
        }
        return result
    }
}
