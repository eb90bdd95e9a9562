/*
 * Tracks which geometries of the current LBA list the device is inside and reports entries and
 * exits to PassedLBAManager. onStart subscribes to three streams: LBABus replaces lastKnownLBAs,
 * geohash emissions rebuild the candidate polygon set, and location emissions run the point check
 * and then the polygon check on Dispatchers.Default. Each check builds the set that matches now
 * and calls onLBAGeometryEntered for every member. It calls onLBAGeometryExited for each geometry
 * that dropped out of the stored set, then replaces that set. The previous location is kept so the
 * point check can compare headings between updates.
 */
package nl.talririx.lba.task

import android.content.Context
import android.location.Location
import app.analytics.getConfigurationManager
import dagger.hilt.android.EntryPointAccessors
import app.core.coroutines.launchInScope
import app.geohash.GeoHashChannels
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.location3.GeoUtils
import app.progress.ReportProximity
import app.progress.RoadNames
import app.user.AccountSessionBase
import app.vehicle.VehicleProfileStore
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.lba.bus.LBABus
import nl.talririx.lba.config.LBAConfig
import nl.talririx.lba.di.LBAEntryPoints
import nl.talririx.lba.manager.PassedLBAManager
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.LBAPoint
import nl.talririx.lba.model.LBAPolygon
import tasks.BaseTask

class LBATask private constructor(
  val context: Context
) : BaseTask() {
  /**
   * Instances come from SingletonHolder, which builds them from the passed context;
   * GEOHASH_CHECK_LENGTH is the length handed to GeoHashChannels.observe.
   */
  companion object : SingletonHolder<LBATask>({ LBATask(it) }) {
    private const val GEOHASH_CHECK_LENGTH = 6
  }

  private val lbaConfig: LBAConfig = EntryPointAccessors.fromApplication(context, LBAEntryPoints::class.java).lbaConfig()

  /**
   * Location of the previous completed update; while null, the point check treats the heading
   * change as 0 and skips the on-route test.
   */
  private var lastKnownLocation: Location? = null

  private var lastKnownLBAs: List<LBA> = listOf()

  /**
   * Points matched on the last update; the next result is compared against it by equality to find
   * exits.
   */
  private var activeLBACoordinates: HashSet<LBAPoint> = hashSetOf()

  private var activeLBAPolygons: HashSet<LBAPolygon> = hashSetOf()

  /**
   * Rebuilt only when a geohash arrives, so a new LBA list does not change the polygon candidates
   * until the next geohash emission.
   */
  private var polygonsInGeoHashRange: HashSet<LBAPolygon> = hashSetOf()

  private val vehicleProfileManager = VehicleProfileStore.getInstance(context)

  private val accountManager: AccountSessionBase = getConfigurationManager().getAccountSession(context)

  /**
   * Returns null when the LBA fails isValidForNotifications, so mapNotNull callers drop it.
   * Otherwise it keeps point geometries whose radius covers the location: with radiusInMeters 100,
   * a point 80 m away is kept and one 120 m away is not.
   */
  private fun getLBAPointsInRange(lba: LBA, currentLocation: Location): List<LBAPoint>? {
    if (!lbaConfig.isValidForNotifications(context, lba)) {
      return null
    }

    return lba.geometry.mapNotNull { it as? LBAPoint }.filter { lbaLocation ->
      val distance = lbaLocation.location.distanceTo(currentLocation)
      distance <= lbaLocation.radiusInMeters
    }
  }

  private fun getPolygonsInGeoHashRange(lba: LBA, location: GeoHash): List<LBAPolygon>? {
    if (!lbaConfig.isValidForNotifications(context, lba)) {
      return null
    }

    return lba.geometry.mapNotNull { it as? LBAPolygon }.filter { lbaPolygon ->
      lbaPolygon.geoHashes?.any {
        it.within(location) || location.within(it)
      } ?: true
    }
  }

  private fun onGeoHashUpdate(geoHash: GeoHash) {
    // Runs in a new scope and overwrites the shared set when done, with no ordering against
    // location updates.
    CoroutineScope(Dispatchers.Default).launch {
      polygonsInGeoHashRange = lastKnownLBAs
        .mapNotNull { getPolygonsInGeoHashRange(it, geoHash) }
        .flatten()
        .toHashSet()
    }
  }

  private fun onLocationUpdate(location: Location) {
    launchInScope(Dispatchers.Default) {
      // The point check reads lastKnownLocation as the previous heading, so it must run before
      // lastKnownLocation is replaced.
      updateActiveLBACoordinates(location)
      updateActiveLBAPolygons(location)
      lastKnownLocation = location
    }
  }

  private fun updateActiveLBAPolygons(location: Location) {
    val currentActiveLBAPolygons = polygonsInGeoHashRange.filter { polygon ->
      polygon.isLocationInside(location)
    }.onEach {
      // Entered is reported for every containing polygon on each update, not only for newly
      // entered ones.
      PassedLBAManager.onLBAGeometryEntered(it)
    }.toHashSet()

    // Polygons active last time but not now count as exited.
    val lostActiveGeometries = activeLBAPolygons
      .filter { !currentActiveLBAPolygons.contains(it) }

    lostActiveGeometries.forEach {
      PassedLBAManager.onLBAGeometryExited(it)
    }
    activeLBAPolygons = currentActiveLBAPolygons
  }

  private suspend fun updateActiveLBACoordinates(location: Location) {
    val currentForLBACoordinates = lastKnownLBAs
      .filter { lba ->
        val targetingProperties = lbaConfig.areTargetingPropertiesValid(
          context,
          lba,
          accountManager.getUserAccount(),
          vehicleProfileManager.currentProfile
        )
        targetingProperties
      }
      .mapNotNull { lba ->
        getLBAPointsInRange(lba, location)
      }
      .flatten()
      .filter { lbaPoint ->
        val distance = location.distanceTo(lbaPoint.location)

        // Points without a bearing skip the heading, speed and proximity tests and count as soon
        // as they are in radius.
        if (lbaPoint.bearing == null) {
          true
        } else {
          val currentBearing = location.bearing

          val isCorrectHeading = ReportProximity.isHeadingAligned(
            currentBearing,
            lbaPoint.bearing.toFloat(),
            null
          )

          val isValidSpeedRange = ReportProximity.isWithinSpeedRange(
            distance,
            location.speed,
            Int.MAX_VALUE,
            null
          )

          if (isCorrectHeading && isValidSpeedRange) {
            val prevBearing = lastKnownLocation?.bearing

            // Angle offset
            val angleWithinThreshold = prevBearing?.let { bearing ->
              min(GeoUtils.angleDifference(currentBearing, bearing), 30f)
            } ?: 0f

            val isNearby = ReportProximity.isNearby(location, currentBearing, lbaPoint.location, distance, angleWithinThreshold)

            isNearby && (
              if (RoadNames.isKnownRoadPrefix(null) && prevBearing != null) {
                ReportProximity.isOnRoute(location, currentBearing, prevBearing, lbaPoint.location, distance, angleWithinThreshold, false)
              } else {
                true
              }
            )
          } else {
            false
          }
        }
      }
      .onEach {
        PassedLBAManager.onLBAGeometryEntered(it)
      }
      .toHashSet()

    val lostActiveCoordinates =  activeLBACoordinates
      .filter { !currentForLBACoordinates.contains(it) }

    lostActiveCoordinates.forEach {
      PassedLBAManager.onLBAGeometryExited(it)
    }

    activeLBACoordinates = currentForLBACoordinates
  }

  override fun onStart() {
    // Each subscription is registered through addSubscription so that unsubscribeToAll in onStop
    // can cancel it.
    addSubscription(LocationStates.getLocation25M().subscribe { location -> onLocationUpdate(location) })

    addSubscription(GeoHashChannels.observe(GEOHASH_CHECK_LENGTH).subscribe { onGeoHashUpdate(it) })

    addSubscription(LBABus.INSTANCE.busLBAUpdated.subscribe { lastKnownLBAs = it })
  }

  override fun onStop() {
    unsubscribeToAll()
  }
}
