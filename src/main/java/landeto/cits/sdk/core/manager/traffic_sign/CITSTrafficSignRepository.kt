/*
 * Keeps an in-memory cache of traffic signs keyed by GeoHash, limited to the neighbours around the
 * latest position. updateTrafficSignsAroundGeoHash first evicts cells outside that neighbourhood.
 * It then downloads each neighbour not yet cached through CITSTrafficSignApi and turns the GeoJSON
 * features into TrafficSign objects. getRelevantTrafficSignsForGeoHash merges the cached signs of
 * a cell's neighbours, and stop empties the map. Compound steps on the synchronized map are
 * wrapped in synchronized blocks on that map.
 */
package landeto.cits.sdk.core.manager.traffic_sign

import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.traffic_sign.models.GeoHash
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import landeto.cits.sdk.core.manager.traffic_sign.utils.getNeighbours
import java.util.Collections

/**
 * Class responsible for caching traffic signs locally depending on current coordinates.
 */
internal class CITSTrafficSignRepository(
    private val trafficSignApi: CITSTrafficSignApi
) {

    /**
     * Maps GeoHashes to their corresponding relevant [TrafficSign] list.
     *
     * A GeoHash is deemed relevant if its current position is close enough to the current one.
     */
    private val trafficSignCache = Collections.synchronizedMap(HashMap<GeoHash, List<TrafficSign>>())

    /**
     * Returns a list of [TrafficSign] for a given GeoHash
     */
    private suspend fun getTrafficSignsForGeoHash(hash: GeoHash): List<TrafficSign>? {
        val signs = mutableListOf<TrafficSign>()

        // Any exception from the call, such as a network failure, yields null, so the caller
        // leaves the cell uncached and tries it again on the next update.
        val response = try {
            trafficSignApi.getTrafficSignsForGeoHash(hash.toBase32())
        } catch (exception: Exception) {
            CITSLogger.logError(TAG, "Exception while obtaining traffic signs: $exception")
            return null
        }

        if (!response.isSuccessful) return null

        // Elements that are not JSON objects are skipped. A missing body returns the empty list,
        // which is then cached as a cell with no signs.
        val jsonObjects = response.body()?.mapNotNull { element ->
            element.takeIf { it.isJsonObject }?.asJsonObject
        } ?: return signs
        for (jsonObject in jsonObjects) {
            val properties = jsonObject.getAsJsonObject("properties")
            // GeoJSON orders coordinates as longitude then latitude, so index 1 is read as
            // latitude below.
            val coordinates = jsonObject.getAsJsonObject("geometry").getAsJsonArray("coordinates")

            val signCodes = properties.getAsJsonArray("signCodes")

            // Each sign code becomes its own TrafficSign that shares the feature's position and
            // properties, so a feature with two codes adds two entries.
            for (signCodeObject in signCodes) {
                val signCode = signCodeObject.asJsonObject["code"].asString
                val traces = signCodeObject.asJsonObject.getAsJsonArray("traces")
                val sourceId = properties["sourceId"].asString

                val latitude = coordinates[1].asDouble
                val longitude = coordinates[0].asDouble

                signs.add(TrafficSign(sourceId, signCode, latitude, longitude, properties, traces))
            }
        }

        return signs
    }

    internal fun getRelevantTrafficSignsForGeoHash(geoHash: GeoHash): List<TrafficSign> {
        val trafficSigns = mutableListOf<TrafficSign>()
        val neighbours = geoHash.getNeighbours(numberOfRings = 1)
        // The lock is held across all lookups, so the merge sees one consistent state of the
        // cache.
        synchronized(trafficSignCache) {
            neighbours.forEach { neighbour ->
                trafficSigns += (trafficSignCache[neighbour] ?: emptyList())
            }
        }
        return trafficSigns
    }

    internal fun stop() {
        trafficSignCache.clear()
    }

    /**
     * Updates traffic signs around a given GeoHash
     */
    internal suspend fun updateTrafficSignsAroundGeoHash(hash: GeoHash) {
        val neighbours = hash.getNeighbours(numberOfRings = 1)

        // Delete all trafficSigns not pertaining to relevant neighbours
        synchronized(trafficSignCache) {
            // Keys are collected first and removed afterwards, because removing entries while
            // iterating the key view would fail.
            val keysToDelete = mutableListOf<GeoHash>()
            trafficSignCache.keys.forEach { geoHash ->
                if (geoHash !in neighbours) keysToDelete += geoHash
            }

            for (key in keysToDelete) {
                trafficSignCache.remove(key)
            }
        }

        var signs: List<TrafficSign>?

        // Fetch traffic signs for neighbours that are not cached yet
        for (neighbour in neighbours) {
            // The lock covers only the check and the store, not the download, so readers are not
            // blocked while a request is in flight.
            if (synchronized(trafficSignCache) { trafficSignCache.containsKey(neighbour) }) continue

            signs = getTrafficSignsForGeoHash(neighbour)
            if (signs != null) synchronized(trafficSignCache) { trafficSignCache[neighbour] = signs }
            CITSLogger.logInfo(TAG, "Obtained traffic signs for GeoHash ${neighbour.toBase32()}: ${signs?.joinToString { it.toString() }}")
        }
    }

    companion object {
        private val TAG = CITSTrafficSignRepository::class.java.simpleName
    }
}
