/*
 * Loads the gas station list from the tankstations.json asset on a background coroutine as soon as
 * the manager is constructed, and answers proximity queries from that in-memory list.
 * findStationsNear waits for the load job to finish before filtering, so a query never sees a
 * partly filled list. Instances are created through holder from the private constructor.
 */
package app.manager

import android.content.Context
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.location3.anyWithin
import app.location3.radiusNeighbours
import app.log2.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.GasStation
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

class GasStationManager private constructor(private val context: Context) {
    private val stations = Collections.synchronizedList(ArrayList<GasStation>())

    /**
     * The returned job is kept so that findStationsNear can join it before reading stations.
     */
    private val scope = launchInScope(Dispatchers.Default) {
        val gson = Gson()
        val stationListType = object : TypeToken<List<GasStation>>() {}.type

        // Running in Default dispatcher
        val data: String? = try {
            context.assets.open("tankstations.json").bufferedReader().use {
                it.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            AppLog.logException(
                "[GasStationManager] Exception while parsing json of the gasStations: $e",
                e
            )
            null
        }
        stations.addAll(gson.fromJson<List<GasStation>>(data, stationListType).toList())
    }

    suspend fun findStationsNear(geoHash: GeoHash): Collection<GasStation> {
        scope?.join()
        // Send response from memory
        val locationArea = geoHash.radiusNeighbours(1)
        return stations.filter { station -> anyWithin(listOf(station.geoHash), locationArea.toList()) }
            .toList()
    }

    class GasStationManagerHolder(creator: (Context) -> GasStationManager) :
        SingletonHolder<GasStationManager>(creator)

    companion object {
        val holder = GasStationManagerHolder(::GasStationManager)
    }
}
