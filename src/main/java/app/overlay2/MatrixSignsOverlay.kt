/*
 * Shows variable message sign portals as image pins on a MapLibre map. The overlay registers with
 * MatrixSignManager in start and is removed in onDetach. Each portal list delivered to
 * onMatrixSignsInAreaChanged is filtered and converted into point features whose "image" property
 * is a text description of the portal's signs. On the main dispatcher, one bitmap per distinct
 * description is built from inflated sign views, cached and added to the style under that
 * description, so features with equal signs share one image. Markers are then re-set only when the
 * in-map flag and the collected vmsEnabled preference allow it, and a single refresh coroutine is
 * restarted.
 */
package app.overlay2

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import app.alerts.BaseMapOverlay
import app.car.parking.AppFlags
import app.cits5.MatrixSignListener
import app.cits5.MatrixSignManager
import app.core.coroutines.addSource
import app.core.coroutines.launchInScope
import app.databinding.ViewMatrixsignBinding
import app.databinding.ViewMatrixsignLargeBinding
import app.databinding.ViewMatrixsignsLeftBinding
import app.databinding.ViewMatrixsignsLeftLargeBinding
import landeto.cits.sdk.core.model.data.MatrixSignPortal
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import com.google.maps.android.ui.IconGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.data.cits.CitsVMSSign
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.enums.VMSSign
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.Style
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import kotlinx.coroutines.cancelChildren
import rge.tech.usuarios.R

/**
 * enabled does not decide whether pins appear; together with AppFlags.enableMatrixSignsLarge it
 * only selects the large sign layouts.
 */
class MatrixSignsOverlay(context: Context, private val enabled: Boolean) : BaseMapOverlay(), MatrixSignListener {

    override fun getOverlayId() = "matrix_signs_overlay"
    /**
     * Id of the GeoJSON source; onStyleUnloaded removes the source under this id and the layer
     * under getOverlayId().
     */
    @JvmField internal val sourceId = "matrix_signs_source"
    /**
     * Lazy, so one GeoJsonSource instance is created on first use and passed to addSource on every
     * style load.
     */
    private val source by lazy { GeoJsonSource(sourceId) }
    /**
     * Holds the features from the latest refresh, so onStyleLoaded can re-apply them after a style
     * change; starts empty.
     */
    @JvmField internal var pinFeatureCollection: FeatureCollection = FeatureCollection.fromFeatures(listOf())
    /**
     * SupervisorJob keeps the scope usable after a failing child, and refreshMatrixSignsData
     * cancels its children before launching a new refresh.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Used for inflation, drawables, IconGenerator and the manager lookup; the constructor context
     * is only used directly for the entry point.
     */
    private val appContext = context.applicationContext

    private val desiredZoomRange = MapZoomLevel.City.zoomLevelRange


    override fun onStyleUnloaded(style: Style) {
        super.onStyleUnloaded(style)
        style.removeLayer(getOverlayId())
        style.removeSource(sourceId)
    }

    /**
     * Pairs a converted portal with the position where its pin is placed.
     */
    private data class VMSPortalWithLatLng(
        val vmsPortal: VMSPortal,
        val location: LatLng
    )

    /**
     * Last list received from the manager; only onMatrixSignsInAreaChanged sets it.
     */
    internal var portals = listOf<MatrixSignPortal>()
        private set
    /**
     * Keyed by describeSigns output; entries survive across refreshes and are only dropped when an
     * empty portal list arrives.
     */
    private val iconCache = mutableMapOf<String, Bitmap>()
    /**
     * True until the preference flow first emits; only read when markers are re-set, so a change
     * takes effect at the next refresh.
     */
    private var pinsVisible = true

    /**
     * Preferences are obtained through a Hilt entry point on the application, since the overlay is
     * built by hand with a context.
     */
    private val signRepository = EntryPointAccessors.fromApplication(
        context,
        EventSource::class.java
    ).preferences()

    // Fake test gantries, all showing the same portal with one sign of each type
    private val staticSigns = VMSPortal("", "", null, "", null).let { portal ->
        portal.putCitsVMSSign(0, CitsVMSSign("0", VMSSign.SPEED_LIMIT, 70, 0, 4))
        portal.putCitsVMSSign(1, CitsVMSSign("1", VMSSign.LANE_OPEN, 1, 4))
        portal.putCitsVMSSign(2, CitsVMSSign("2", VMSSign.LANE_CLOSED, 2, 4))
        portal.putCitsVMSSign(3, CitsVMSSign("3", VMSSign.DANGER, 3, 4))
        portal.putCitsVMSSign(4, CitsVMSSign("4", VMSSign.DRIVE_TO_LEFT_LANE, 4, 4))
        portal.putCitsVMSSign(5, CitsVMSSign("5", VMSSign.DRIVE_TO_RIGHT_LANE, 5, 4))
        portal.putCitsVMSSign(6, CitsVMSSign("6", VMSSign.RESTRICTION_END, 6, 4))
        // All four entries share one portal object, so they produce the same description and reuse
        // one cached icon.
        listOf(
            VMSPortalWithLatLng(portal, LatLng(52.04265013212454, 5.544673485710431)),
            VMSPortalWithLatLng(portal, LatLng(52.0425901263881, 5.546908217806691)),
            VMSPortalWithLatLng(portal, LatLng(52.042492495875784, 5.550491346704015)),
            VMSPortalWithLatLng(portal, LatLng(52.04234014091741, 5.55679369457914))
        )
    }

    /**
     * An empty list still triggers a refresh, which builds no real features, only the test signs
     * if their flags are on.
     */
    override fun onMatrixSignsInAreaChanged(portals: List<MatrixSignPortal>) {
        this.portals = portals
        if (portals.isEmpty()) {
            iconCache.clear()
        }

        refreshMatrixSignsData(this.portals)
    }

    /**
     * Resets top features to empty and then to the last built collection, so pins from before the
     * style change are re-applied without waiting for a new portal list; the source is added
     * afterwards.
     */
    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)

        val empty = FeatureCollection.fromFeatures(listOf())

        setTopFeatures(empty)
        setTopFeatures(pinFeatureCollection)

        addSource(style, source)
    }

    /**
     * The listener is registered before the preference collection starts, so a portal update may
     * arrive while pinsVisible still holds its default.
     */
    override fun start() {
        val laneManager = MatrixSignManager.getInstance(appContext)
        laneManager.laneListeners.add(this)

        launchInScope(Dispatchers.IO) {
            // Get signal immediately, for inital state
            pinsVisible = signRepository.vmsEnabled.flow().first()
            // collect keeps running while the flow is active; it only updates pinsVisible and does
            // not redraw markers.
            signRepository.vmsEnabled.flow().collect { visible -> pinsVisible = visible }
        }
    }

    override fun onMapIdle() {}

    /**
     * Removes the listener added in start.
     */
    override fun onDetach() {
        val laneManager = MatrixSignManager.getInstance(appContext)
        laneManager.laneListeners.remove(this)
    }

    private fun refreshMatrixSignsData(portals: List<MatrixSignPortal>) {
        // With the flag on, a portal needs more than one sign and not all signs NOT_ACTIVE or
        // LANE_OPEN. Example: open and inactive gives all() true, so != true is false and the
        // portal is dropped; open and closed is kept; a single sign is always dropped. A null
        // chain makes != true true, so the portal is kept.
        val portalsToHighlight = if (AppFlags.enableMatrixSignsHideAllGreen) {
            // Keep portals with several signs of which at least one is neither open nor inactive
            portals.filter { portal ->
                portal.matrixSigns.size > 1 && toVmsPortal(portal)?.vmsSigns?.map { sign -> sign.value.type }?.all { it == VMSSign.NOT_ACTIVE || it == VMSSign.LANE_OPEN } != true
            }
        } else {
            portals
        }
        // Portals whose conversion returns null are dropped; a missing location becomes 0.0 for
        // that coordinate.
        val portalsWithLatLng = portalsToHighlight.mapNotNull { portal ->
            val vmsPortal = toVmsPortal(portal)
            if (vmsPortal != null) {
                VMSPortalWithLatLng(
                    vmsPortal = vmsPortal,
                    location = LatLng(portal.location?.latitude ?: 0.0, portal.location?.longitude ?: 0.0)
                )
            } else {
                // Test signs are appended only when both the in-map and fakes flags are on, and
                // they bypass the filter above.
                null
            }
        } + if (AppFlags.enableMatrixSignsInMap && AppFlags.enableMatrixSignsFakes) {
            // append all test signs
            staticSigns
        } else listOf()

        // region pin placement
        val pinFeatures = portalsWithLatLng.map {
            val latitude = it.location.latitude
            val longitude = it.location.longitude
            val description = describeSigns(it.vmsPortal)
            // GeoJSON points take longitude first; the "image" value equals the name under which
            // the bitmap is added to the style below.
            Feature.fromGeometry(Point.fromLngLat(longitude, latitude)).apply {
                addStringProperty("image", description)
            }
        }
        // Stored before the main-thread work so a style reload in between re-applies the newest
        // features.
        val fc = FeatureCollection.fromFeatures(pinFeatures).apply {
            pinFeatureCollection = this
        }
        // endregion

        val useBiggerSignStyle = enabled && AppFlags.enableMatrixSignsLarge

        // View inflation and bitmap rendering run on the main dispatcher, after this method has
        // returned.
        launchInScope(Dispatchers.Main) {
            // region sign-view inflating
            portalsWithLatLng.forEachIndexed { _, portalWithLocation ->
                val portal = portalWithLocation.vmsPortal
                // Portals with the same sign combination share a key, so inflation happens only
                // once per combination.
                if (iconCache[describeSigns(portal)] == null) {
                    // Add a whole bunch of icons to the style. This would get hugely inefficient with a ton of mapPoints.
                    val containerBinding = if (useBiggerSignStyle) {
                        // useBiggerSignStyle is a local val, so the casts inside the sign loop
                        // always match the container chosen here.
                        ViewMatrixsignsLeftLargeBinding.inflate(LayoutInflater.from(appContext))
                    } else {
                        ViewMatrixsignsLeftBinding.inflate(LayoutInflater.from(appContext))
                    }
                    // One child view per sign, in the same map order describeSigns uses for the
                    // key.
                    portal.vmsSigns.forEach {
                        if (useBiggerSignStyle) {
                            ViewMatrixsignLargeBinding.inflate(LayoutInflater.from(appContext)).apply {
                                val signView = matrixSignIcon
                                setSignIcon(appContext, it, signView)

                                (containerBinding as ViewMatrixsignsLeftLargeBinding).matrixSignsContainer.addView(this.root)
                            }
                        } else {
                            ViewMatrixsignBinding.inflate(LayoutInflater.from(appContext)).apply {
                                val signView = matrixSignIcon
                                setSignIcon(appContext, it, signView)

                                (containerBinding as ViewMatrixsignsLeftBinding).matrixSignsContainer.addView(this.root)
                            }
                        }
                    }

                    // Renders the container to a bitmap with no background, so only the sign views
                    // appear in the pin.
                    iconCache[describeSigns(portal)] = IconGenerator(appContext).apply {
                        setBackground(null)
                        setContentView(containerBinding.root)
                    }.makeIcon()
                }

                // Add the image to the style
                getLoadedStyle()?.addImage(describeSigns(portal), iconCache[describeSigns(portal)]!!)
            }
            // endregion

            setTopFeatures(FeatureCollection.fromFeatures(listOf())) // always clear markers
            // Markers are cleared even when hidden, so turning the flag or preference off removes
            // old pins at the next refresh.
            if (AppFlags.enableMatrixSignsInMap && pinsVisible) {
                setTopFeatures(fc) // Add all markers back
            }

            // Stop first, then restart. This way we only run this 1 at a time.
            scope.coroutineContext.cancelChildren()

            // Runs on Dispatchers.Default from scope, not on Main, since scope was created with
            // Default.
            scope.launch { MatrixSignsRefreshCoroutine(this@MatrixSignsOverlay).refresh() }
        }
    }

    companion object {
        // Helper functions
        private fun setSignIcon(
            appContext: Context,
            sign: Map.Entry<Int, CitsVMSSign>,
            signImageView: ImageView
        ) {
            // Shown even when no drawable matches below, in which case the view keeps its current
            // image.
            signImageView.isVisible = true
            val signTypeDrawable = when (sign.value.type) {
                VMSSign.NOT_ACTIVE -> R.drawable.matrix_empty

                // Each range is inclusive and maps to its upper bound: speed 75 falls in 71..80
                // and gets a matrix_80 drawable, 0 gets a 30 drawable, and a negative speed or one
                // above 130 gets the unknown-speed drawable.
                VMSSign.SPEED_LIMIT -> when {
                    sign.value.speed in 0..30 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_30_circle
                        else -> R.drawable.matrix_30_nocircle
                    }

                    sign.value.speed in 31..40 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_40_circle
                        else -> R.drawable.matrix_40_nocircle
                    }

                    sign.value.speed in 41..50 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_50_circle
                        else -> R.drawable.matrix_50_nocircle
                    }

                    sign.value.speed in 51..60 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_60_circle
                        else -> R.drawable.matrix_60_nocircle
                    }

                    sign.value.speed in 61..70 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_70_circle
                        else -> R.drawable.matrix_70_nocircle
                    }

                    sign.value.speed in 71..80 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_80_circle
                        else -> R.drawable.matrix_80_nocircle
                    }

                    sign.value.speed in 81..90 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_90_circle
                        else -> R.drawable.matrix_90_nocircle
                    }

                    sign.value.speed in 91..100 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_100_circle
                        else -> R.drawable.matrix_100_nocircle
                    }

                    sign.value.speed in 101..110 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_110_circle
                        else -> R.drawable.matrix_110_nocircle
                    }

                    sign.value.speed in 111..120 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_120_circle
                        else -> R.drawable.matrix_120_nocircle
                    }

                    sign.value.speed in 121..130 -> when {
                        sign.value.isRedRing -> R.drawable.matrix_130_circle
                        else -> R.drawable.matrix_130_nocircle
                    }

                    else -> when {
                        sign.value.isRedRing -> R.drawable.matrix_speedunknown_circle
                        else -> R.drawable.matrix_speedunknown_nocircle
                    }
                }

                // Every sign type except SPEED_LIMIT maps to one drawable regardless of speed or
                // ring.
                VMSSign.LANE_OPEN -> R.drawable.matrix_laneopen
                VMSSign.LANE_CLOSED -> R.drawable.matrix_laneclosed
                VMSSign.RESTRICTION_END -> R.drawable.matrix_restrictionend
                VMSSign.DANGER -> R.drawable.matrix_danger
                VMSSign.DRIVE_TO_LEFT_LANE -> R.drawable.matrix_left
                VMSSign.DRIVE_TO_RIGHT_LANE -> R.drawable.matrix_right
                else -> null
            }
            // A null result leaves the image view unchanged.
            signTypeDrawable?.let { signImageView.setImageDrawable(AppCompatResources.getDrawable(appContext, it)) }
        }

        /**
         * Produces one token per sign in the map's iteration order, separated by single spaces.
         * fold adds a leading space, which trim removes. Speed 70 without a red ring, open and
         * closed give "70 ↓ ×". A speed with a red ring gets an "r" after its number.
         */
        private fun describeSigns(vmsPortal: VMSPortal): String {
            return vmsPortal.vmsSigns.map {
                when (it.value.type) {
                    VMSSign.SPEED_LIMIT -> it.value.speed.toString() + if (it.value.isRedRing) "r" else ""
                    VMSSign.LANE_OPEN -> "↓"
                    VMSSign.LANE_CLOSED -> "×"
                    VMSSign.RESTRICTION_END -> "⌀"
                    VMSSign.NOT_ACTIVE -> "."
                    VMSSign.DANGER -> "!"
                    VMSSign.DRIVE_TO_LEFT_LANE -> "↙"
                    VMSSign.DRIVE_TO_RIGHT_LANE -> "↘"
                    else -> "?"
                }
            }.fold("") { acc, item -> "$acc $item" }.trim()
        }

        /**
         * Copies the ids into a new VMSPortal with null in the third and fifth positions, then
         * wraps each sign under its original key.
         */
        private fun toVmsPortal(portal: MatrixSignPortal?): VMSPortal? {
            if (portal == null) {
                return null
            }

            val vmsPortal = VMSPortal(
                portal.commonId,
                portal.predecessorId,
                null,
                portal.successorId,
                null
            )
            portal.matrixSigns.forEach {
                vmsPortal.putCitsVMSSign(it.key, CitsVMSSign(it.value))
            }
            return vmsPortal
        }
    }
}
