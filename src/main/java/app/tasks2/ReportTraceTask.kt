/*
 * Requests traces for reports near the device on each location update. onStart subscribes to
 * location updates and launches a coroutine per update that computes a five-character geohash. It
 * then loads reports for the surrounding geohash area and keeps those within a speed-scaled
 * distance. Each kept report gets a trace request from the shared ReportTraceManager unless its
 * cache already holds one with the same parameter hash. onStop drops the subscription, but
 * coroutines that are already running are not cancelled.
 */
package app.tasks2

import android.content.Context
import android.location.Location
import app.analytics.getAuthProvider
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.settings5.AppPreferences
import app.trace.ReportTraceManager
import app.trace.ReportTraceParameterMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.api.util.toAvgSpeedCheckList
import nl.talririx.fmcore.data.api.util.toIncidentList
import nl.talririx.fmcore.data.api.util.toPoliceHotspotList
import nl.talririx.fmcore.data.api.util.toSpeedTrapList
import nl.talririx.fmcore.data.api.util.toTrafficJamList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.geohash.GeoHashArea
import nl.talririx.fmcore.data.model.reports.BaseReport
import tasks.BaseTask

class ReportTraceTask(val context: Context) : BaseTask() {
  companion object : SingletonHolder<ReportTraceTask>({ ReportTraceTask(it) }) {
    private fun filterByDistance(
      reports: List<BaseReport>,
      location: Location,
      factor: Int
    ): ArrayList<BaseReport> {
      // Limit in metres grows with speed (metres per second). For example, 10 m/s with factor 20
      // gives 10 * 20 + 500 = 700 m.
      val distanceLimit = (location.speed * factor).plus(500)
      val closeReports = ArrayList<BaseReport>()
      reports.forEach {
        // A report without a location gets Float.MAX_VALUE, so it is never kept.
        val distance = it.location?.distanceTo(location) ?: Float.MAX_VALUE
        if (distance <= distanceLimit) closeReports.add(it)
      }
      return closeReports
    }
  }


  private val traceRepository: ReportTraceManager = ReportTraceManager.getInstance(context)
  private val reportsDatabase = DbReportsDatabase.getInstance(context)

  override fun onStart() {
    // Each update runs on GlobalScope, so database work does not block the subscriber, and
    // overlapping updates can run at the same time.
    addSubscription(LocationStates.getLocation25M().subscribe { location ->
      GlobalScope.launch {
        val hash = GeoHash.withCharacterPrecision(location.latitude, location.longitude, 5)
        storeReportTraces(location, hash)
      }
    })
  }

  override fun onStop() {
    unsubscribeToAll()
  }

  private suspend fun storeReportTraces(location: Location, geoHash: GeoHash) {
    val reports = loadReports(location, geoHash)
    reports.forEach { report ->
      val id = report.id ?: return@forEach
      val parameters =
        ReportTraceParameterMapper.createParameters(traceRepository.context, report) ?: return@forEach
      val parameterHash = parameters.hashCode()
      // The cache check and the retrieveTraces call share the manager's cacheLock, so concurrent
      // updates do not interleave between them.
      synchronized(traceRepository.cacheLock) {
        // Only request a trace when no cached trace has the same parameters.
        if (traceRepository.reportTraceCache.none { it.parameterHash == parameterHash }) {
          traceRepository.retrieveTraces(id, parameters, parameterHash)
        }
      }
    }
  }

  private suspend fun loadReports(location: Location, geoHash: GeoHash): List<BaseReport> {
    val reports = ArrayList<BaseReport>()
    // 1. Load reports from the reports database.
    val geoHashes =
      GeoHashArea(geoHash, 1).mGeoHashes.map { geoHash -> geoHash.toBase32() }
    // Traffic jams are looked up in two steps: first the ids for the area, then the rows for those
    // ids.
    val reportIds = reportsDatabase.trafficJamDao().getReportIds(geoHashes)
    val entries = reportsDatabase.trafficJamDao().getByIds(reportIds)
    val trafficJams = entries.toTrafficJamList()
    val speedTrapEntries = reportsDatabase.speedTrapDao().getByGeoHashes(geoHashes)
    val midaLix = speedTrapEntries.toSpeedTrapList()
    val incidentEntries = reportsDatabase.incidentDao().findByGeoHashes(geoHashes)
    val incidents = incidentEntries.toIncidentList()
    val avgSpeedCamEntries = reportsDatabase.getSpeedCamDao().selectReportIdsByGeoHashes(geoHashes)
    // Average speed checks use the same two-step id lookup.
    val avgCamEntries = reportsDatabase.getSpeedCamDao().getAvgSpeedChecksByIds(avgSpeedCamEntries)
    val avgCamReports = avgCamEntries.toAvgSpeedCheckList()
    val policeHotspotEntries = reportsDatabase.getReportDao().getHotspotsByGeoHashes(geoHashes)
    val hotspotReports = policeHotspotEntries.toPoliceHotspotList()

    // 2. Find the reports to trace.
    getAuthProvider()
    // The factors are the preferences' default values, not any user-set value, and `!!` throws if
    // a default is null.
    reports.addAll(filterByDistance(trafficJams, location, AppPreferences.trafficJamDistance.defaultValue!!))
    getAuthProvider()
    reports.addAll(filterByDistance(midaLix, location, AppPreferences.speedTrapDistance.defaultValue!!))
    // Incidents use a fixed factor of 20.
    reports.addAll(filterByDistance(incidents, location, 20))
    getAuthProvider()
    reports.addAll(filterByDistance(avgCamReports, location, AppPreferences.avgSpeedDistance.defaultValue!!))
    getAuthProvider()
    reports.addAll(filterByDistance(hotspotReports, location, AppPreferences.policeHotspotDistance.defaultValue!!))

    // Types are added in a fixed order, and duplicates are not removed.
    return reports
  }

}
