/*
 * Fetches a road polyline between two fixed points, draws it on the map, then grows the set of
 * geohash cells that the line crosses, one ring of neighbours at a time. start() runs the fetch on
 * the IO dispatcher, switches to Main to set the route GeoJSON, then runs the cell search on
 * Default, hopping to Main for each cell so the map sources are changed there. Cells that cross
 * the line go into firstHashes and fill the blue layer; cells that were tested and miss the line
 * go into secondHashes and fill the green layer. onStyleLoaded adds the images, sources and
 * layers, and onStyleUnloaded removes the same ones.
 */
package app.alerts

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.core.coroutines.launchInScope
import app.location3.boundingPolygon
import app.location3.intersectsPolyline
import app.location3.radiusNeighbours
import app.log2.AppLog
import app.network.retry.callWithRetry
import app.core.coroutines.distanceBetween as distanceTo
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.service.lookahead.DefaultLookAheadDatasource
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoad
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon
import rge.tech.usuarios.R

internal class GeoHashTestOverlay(private val context: Context) : BaseMapOverlay() {
    override fun getOverlayId(): String =
        "geohash_test_overlay"
    /**
     * The straight-line distance between these two points is the length passed to getPolyLine.
     */
    private val startLatLng = LatLng(52.052550,5.417738)
    private val endLatLng = LatLng(52.052474,5.418673)

    /**
     * Cells found to cross the route; refreshHashOverlays turns them into polygons for
     * firstHashSource.
     */
    private val firstHashes = mutableSetOf<GeoHash>()
    private val firstHashSource by lazy  { GeoJsonSource("grey") }
    /**
     * The second FillLayer argument is a source id, so this layer draws whatever firstHashSource
     * ("grey") holds.
     */
    private val firstHashLayer by lazy { FillLayer("a", "grey").withProperties(
        PropertyFactory.fillColor(getColor(R.color.blue_primary)),
        PropertyFactory.fillOutlineColor(getColor(R.color.colorPrimary)),
        PropertyFactory.fillOpacity(0.3f)) }

    /**
     * Cells tested and found not to cross the route; collectHash removes a cell from here if it is
     * later covered.
     */
    private val secondHashes = mutableSetOf<GeoHash>()
    private val secondHashSource by lazy { GeoJsonSource("green") }
    private val secondHashLayer by lazy { FillLayer("b", "green").withProperties(
        PropertyFactory.fillColor(getColor(R.color.background_green)),
        PropertyFactory.fillOpacity(0.3f)) }

    /**
     * The string form of Float.MAX_VALUE serves as the source id; routeLayer reads this source
     * through routeSource.id.
     */
    private val routeSource by lazy {
        GeoJsonSource(Float.MAX_VALUE.toString())
    }

    /**
     * With minZoom 9 the route is hidden below zoom level 9.
     */
    private val routeLayer by lazy {
        LineLayer(Float.MIN_VALUE.toString(), routeSource.id).withProperties(
            PropertyFactory.lineOpacity(0.8f),
            PropertyFactory.lineColor(getColor(R.color.colorAccent)),
            PropertyFactory.lineWidth(5f),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND)
        ).apply { minZoom = 9f }
    }

    /**
     * Each layer is removed before its source, since a source still used by a layer cannot be
     * removed.
     */
    override fun onStyleUnloaded(style: Style) {
        super.onStyleUnloaded(style)

        style.removeImage("start")
        style.removeImage("end")

        style.removeLayer(firstHashLayer)
        style.removeSource(firstHashSource)

        style.removeLayer(secondHashLayer)
        style.removeSource(secondHashSource)

        style.removeLayer(routeLayer)
        style.removeSource(routeSource)
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // Both marker images share one drawable; if it cannot be loaded, neither image is added.
        ContextCompat.getDrawable(context, R.drawable.ic_user_pin_turtle)?.let {
            style.addImage("start", it)
            style.addImage("end", it)
        }
        // Each source is added before the layer that reads it.
        style.addSource(firstHashSource)
        style.addLayer(firstHashLayer)

        style.addSource(secondHashSource)
        style.addLayer(secondHashLayer)

        style.addSource(routeSource)
        style.addLayer(routeLayer)
    }

    override fun start() {
        launchInScope(Dispatchers.IO) {
            val response = callWithRetry {
                DefaultLookAheadDatasource(context)
                    .getPolyLine(startLatLng.latitude, startLatLng.longitude, startLatLng.distanceTo(endLatLng).toFloat(), null)
            }
            // Any result other than a success with data is logged, and nothing is drawn.
            when (response) {
                is ResultWrapper.Success.ResponseWithData<LookAheadRoad> -> {

                    // The route path is an encoded polyline string, which PolyUtil decodes into
                    // LatLng points.
                    val latLngList = PolyUtil.decode(response.data.path)
                    withContext(Dispatchers.Main) {
                        routeSource.setGeoJson(LineString.fromLngLats(latLngList.map { Point.fromLngLat(it.longitude, it.latitude) }))
                    }
                    withContext(Dispatchers.Default) {
                        // The value 5 is used as the geohash character precision, not as a
                        // distance.
                        collectCoveredHashes(latLngList = latLngList,
                            radius = 5,
                            previousLoop = null,
                            testedHashes = mutableSetOf()
                        )
                    }
                }
                else -> AppLog.logError("[GeoHashTestOverlay] Failed to get polyline: ${response.debugMessage()}")
            }
        }
    }

    /**
     * The first call, with previousLoop null, seeds the set with the cell of each route point.
     * Each later call tests the radius-1 neighbours of the set that are neither in it nor already
     * tested. The search stops once a ring adds no covered cell. For example, with seeds {A, B}
     * and 14 new neighbours of which 4 cross the line, the next call tests the neighbours of those
     * 6 cells, minus the 6 cells and the 14 already tested.
     */
    private suspend fun collectCoveredHashes(latLngList: List<LatLng>, radius: Int, previousLoop: MutableSet<GeoHash>?, testedHashes: MutableSet<GeoHash>) : Set<GeoHash> {
        if(previousLoop == null) {
            // first loop, we check for every input element.
            val initialGeoHashes = mutableSetOf<GeoHash>()
            // Several route points in the same cell give one entry, because the set drops
            // duplicates.
            latLngList.forEach { latLng ->
                initialGeoHashes.add(GeoHash.withCharacterPrecision(latLng.latitude, latLng.longitude, radius))
            }
            initialGeoHashes.forEach { hash ->
                withContext(Dispatchers.Main) {
                    collectHash(hash)
                }
            }
            // Seed cells are never retested because they are already in previousLoop.
            return collectCoveredHashes(latLngList, radius, initialGeoHashes, mutableSetOf())
        } else {
            // for each element of the previous loop, we check every radiusNeighbour
            // that is not in the previous loop and has not been tested already
            val candidateHashes = linkedSetOf<GeoHash>()
            previousLoop.forEach { prevGeo ->
                candidateHashes.addAll(prevGeo.radiusNeighbours(1))
            }
            candidateHashes.removeAll(previousLoop)
            candidateHashes.removeAll(testedHashes)

            val coveredHashes = candidateHashes.filter {
                // Each candidate waits one second before its test, so a ring of 20 candidates
                // takes at least 20 seconds.
                delay(1_000)
                val isCovered = it.intersectsPolyline(latLngList)
                if(isCovered) {
                    withContext(Dispatchers.Main) {
                        collectHash(it)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        skipHash(it)
                    }
                }
                // Every candidate is marked as tested, whether or not it is covered, so later
                // rings skip it.
                testedHashes.add(it)
                isCovered
            }

            if(coveredHashes.isEmpty()) {
                // The returned set is previousLoop itself, which has been extended in place on
                // every call.
                return previousLoop
            } else {
                previousLoop.addAll(coveredHashes)
                return collectCoveredHashes(latLngList, radius, previousLoop, testedHashes)
            }
        }
    }

    override fun onDetach() {}

    override fun onMapIdle() {}


    /**
     * Moves a cell from the green set to the blue set.
     */
    private fun collectHash(geoHash:GeoHash) {
        firstHashes.add(geoHash)
        secondHashes.remove(geoHash)
        refreshHashOverlays()
    }

    private fun skipHash(geoHash: GeoHash) {
        secondHashes.add(geoHash)
        refreshHashOverlays()

    }

    /**
     * Rebuilds each source from its whole set, turning every cell's boundingPolygon into a GeoJSON
     * polygon with points in longitude-latitude order.
     */
    private fun refreshHashOverlays() {
        for (geoHash in firstHashes) {
            firstHashSource.setGeoJson(
                FeatureCollection.fromFeatures(
                    firstHashes.map {
                        Feature.fromGeometry(Polygon.fromLngLats(listOf(it.boundingPolygon().map { latLng ->
                            Point.fromLngLat(latLng.longitude, latLng.latitude)
                        })))
                    }
                )
            )
        }

        for (geoHash in secondHashes) {
            secondHashSource.setGeoJson(
                FeatureCollection.fromFeatures(
                    secondHashes.map {
                        Feature.fromGeometry(Polygon.fromLngLats(listOf(it.boundingPolygon().map { latLng ->
                            Point.fromLngLat(latLng.longitude, latLng.latitude)
                        })))
                    }
                )
            )
        }
    }

    /**
     * Resolves a colour resource to its ARGB int for the layer properties.
     */
    private fun getColor(@ColorRes colorRes: Int) = context.getColor(colorRes)
}
