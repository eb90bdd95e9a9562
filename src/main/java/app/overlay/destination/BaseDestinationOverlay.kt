/*
 * Draws one destination group's pins as a map overlay, using one pin image per group in a day or
 * night variant. A style load registers that image, and theme switches and zoom-level changes
 * unload and reload it. Below the intercity zoom range, only onStyleUnloaded runs. Each map idle
 * starts a pass on an IO scope that, under a mutex, empties the shared images list on Main, runs
 * FetchPinLambda in a child job and leaves the outcome to that job's completion callback.
 * Detaching cancels both scopes.
 */
package app.overlay.destination

import android.content.Context
import app.alerts.BaseMapOverlay
import app.core.coroutines.addImage
import app.core.coroutines.launchInScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.di2.ApplicationCallback
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R
import timber.log.Timber
import kotlin.math.roundToInt

abstract class BaseDestinationOverlay(
    private val context: Context,
) : BaseMapOverlay() {
    data class DrawableRes(
        val resId: Int,
    )

    private val overlayScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val themeScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val database = DestinationRepository(context)

    abstract fun getDestinationGroup(): DestinationGroup

    /**
     * The getter gets its own JVM name because the default one, getDestinationGroup, would clash
     * with the abstract method.
     */
    @get:JvmName("destinationGroupValue")
    val destinationGroup: DestinationGroup
        get() = getDestinationGroup()

    private val darkTheme = DarkThemeFlow.darkThemeFlow

    private var zoomLevel: MapZoomLevel? = null

    /** Runs idle passes one at a time, since they share images. */
    private val idleMutex = Mutex()

    /**
     * Being a CancellationException, it ends a pass as a cancellation, which onMapIdle does not
     * log.
     */
    class OverlayCancelledException(
        message: String,
    ) : CancellationException(message)

    /**
     * The layer id is the group name plus a suffix, so each group gets its own layer. For example,
     * HOME gives HOME-location-overlay-layer.
     */
    override fun getOverlayId(): String = getDestinationGroup().name + "-location-overlay-layer"

    /** The pins of the last idle pass, filled on Main by FetchPinLambda. */
    val images = arrayListOf<Feature>()

    val imageId get() = getDestinationGroup().name + "-location-image"

    // Reload the destination images whenever the theme switches between day and night
    init {
        // This runs on Main. With no style yet, a theme change does nothing, and the next style
        // load reads the current theme anyway.
        themeScope.launch {
            darkTheme.collect {
                mapStyle?.let {
                    onStyleUnloaded(it)
                    onStyleLoaded(it)
                }
            }
        }
    }

    override fun onZoomChanged(zoom: Double) {
        this.zoom = zoom
        // Zooms that truncate to the same whole number, such as 12.1 and 12.9, give the same
        // MapZoomLevel and skip the reload. The first call always goes on, since zoomLevel starts
        // null.
        zoomLevel?.let {
            if (it == MapZoomLevel.Companion.invoke(zoom.toInt())) {
                return
            }
        }
        if (zoom < MapZoomLevel.Intercity.zoomLevelRange.start) {
            // Only the unload is posted to Main. The reload branch runs on the calling thread.
            launchInScope(Dispatchers.Main) {
                mapStyle?.let {
                    onStyleUnloaded(it)
                }
            }
        } else {
            mapStyle?.let {
                onStyleUnloaded(it)
                onStyleLoaded(it)
            }
        }
        zoomLevel = MapZoomLevel.Companion.invoke(zoom.toInt())
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)

        // Only HOME, WORK and FAVORITES have a pin image. For the other groups, this method adds
        // nothing after super.
        val imageRes =
            when (getDestinationGroup()) {
                DestinationGroup.HOME ->
                    DrawableRes(
                        if (darkTheme.value) {
                            R.drawable.pin_home_location_night
                        } else {
                            R.drawable.pin_home_location
                        },
                    )
                DestinationGroup.WORK ->
                    DrawableRes(
                        if (darkTheme.value) {
                            R.drawable.pin_work_location_night
                        } else {
                            R.drawable.pin_work_location
                        },
                    )
                DestinationGroup.FAVORITES ->
                    DrawableRes(
                        if (darkTheme.value) {
                            R.drawable.pin_favourite_location_night
                        } else {
                            R.drawable.pin_favourite_location
                        },
                    )

                DestinationGroup.OTHER,
                DestinationGroup.TERMINAL,
                DestinationGroup.UNKNOWN,
                DestinationGroup.CONTACTS,
                -> null
            } ?: return

        // The image is registered under imageId, a per-group name, so different groups' images do
        // not replace each other.
        style.addImage(
            name = imageId,
            resId = imageRes.resId,
            context = context,
        )
    }

    override fun onMapIdle() {
        overlayScope
            .launch { handleMapIdle() }
            .invokeOnCompletion {
                // OverlayCancelledException and a normal finish stay silent, and any other
                // exception is logged.
                when (it) {
                    is OverlayCancelledException -> {
                        // NOOP
                    }

                    null -> {
                        // NOOP
                    }

                    else -> {
                        Timber.e(it, "Error in destination overlay")
                    }
                }
            }
    }

    /**
     * Loads the group's pins in a child job; its completion (ApplicationCallback mode 3) drops the
     * pins of a cancelled load and then hands the rest to the map.
     */
    private suspend fun handleMapIdle() {
        idleMutex.withLock {
            // The list is cleared on Main, the thread that fills it, so each new pass starts
            // empty.
            withContext(Dispatchers.Main) { images.clear() }
            // coroutineScope suspends until the child job finishes, so the mutex stays held for
            // the whole load.
            coroutineScope {
                launch { FetchPinLambda(this@BaseDestinationOverlay, this).run() }
                    .invokeOnCompletion(ApplicationCallback(this@BaseDestinationOverlay, 3))
            }
        }
    }

    /** The load stopped at a destination without coordinates: its pins are dropped. */
    fun cancelOverlay() {
        images.clear()
    }

    /** Shows the collected pins on the map. */
    fun release() {
        setCenterFeatures(FeatureCollection.fromFeatures(images))
    }

    override fun onDetach() {
        // After this, idle passes and theme reloads stop, and the scopes are never recreated.
        overlayScope.cancel()
        themeScope.cancel()
    }
}
