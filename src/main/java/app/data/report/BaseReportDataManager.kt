package app.data.report

import android.content.Context
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.api.util.toAvgSpeedCheck
import nl.talririx.fmcore.data.api.util.toIncident
import nl.talririx.fmcore.data.api.util.toSpeedTrap
import nl.talririx.fmcore.data.api.util.toTrafficJam
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam

/**
 * The downloaded report data (speed traps, incidents, traffic jams, average speed checks) as stored
 * per country in [DbReportsDatabase], read back as report models.
 */
class BaseReportDataManager(val context: Context) {

    companion object : SingletonHolder<BaseReportDataManager>(::BaseReportDataManager)

    val database: DbReportsDatabase = DbReportsDatabase.getInstance(context)

    /** The reports a TestManager test shows in place of the stored ones while the filter is CountryFilter.COUNTRY. */
    var reports: List<BaseReport> = emptyList()

    /** Speed traps a TestManager test shows beside the stored ones. */
    var debugMidaLix: List<SpeedTrap> = emptyList()

    private var filter = app.config2.CountryFilter.DEFAULT

    /** Which reports the map reads: CountryFilter.DEFAULT (the stored ones) or CountryFilter.COUNTRY (a test's [reports]). */
    fun setFilter(filter: Int) {
        this.filter = filter
    }

    /** Sets the filter after a test changed [debugMidaLix], so the next read takes them in. */
    fun correctDatabaseWithFilter(filter: Int) {
        setFilter(filter)
    }

    /** The country's speed traps. */
    suspend fun loadMidaLix(country: Int): List<SpeedTrap> =
        database.speedTrapDao().getByCountry(country).map { it.toSpeedTrap() }

    suspend fun loadSpeedTrapReports(country: Int): List<BaseReport> = loadMidaLix(country)

    suspend fun loadTrafficJamReports(country: Int): List<BaseReport> =
        database.trafficJamDao().getByCountry(country).map<_, TrafficJam> { it.toTrafficJam() }

    /** Number of speed traps stored for the country. */
    suspend fun getSpeedTrapCount(country: Int): Int = database.speedTrapDao().countByCountry(country)

    /** Total length in meters of the country's traffic jams. */
    suspend fun getTrafficJamSeconds(country: Int): Float = database.trafficJamDao().sumLengthInMeters(country)

    /** Whether any report data is stored for the country. */
    suspend fun hasReportsInCountry(country: Int): Boolean = HasReportsInCountryJob(this, country)()

    /**
     * Every stored report in the given areas: speed traps and incidents by their geohash, traffic
     * jams and average speed checks through the areas their paths cross.
     */
    suspend fun getReportsForGeoHashes(geoHashes: Collection<GeoHash>): List<BaseReport> {
        if (filter == app.config2.CountryFilter.COUNTRY) return this.reports
        val hashes = geoHashes.map { it.toBase32() }
        val reports = mutableListOf<BaseReport>()
        reports += debugMidaLix
        reports += database.speedTrapDao().getByGeoHashes(hashes).map { it.toSpeedTrap() }
        reports += database.incidentDao().findByGeoHashes(hashes).map { it.toIncident() }
        val jamIds = database.trafficJamDao().getReportIds(hashes)
        reports += database.trafficJamDao().getByIds(jamIds).map { it.toTrafficJam() }
        val checkIds = database.getSpeedCamDao().selectReportIdsByGeoHashes(hashes)
        reports += database.getSpeedCamDao().getAvgSpeedChecksByIds(checkIds).map { it.toAvgSpeedCheck() }
        return reports
    }

    /**
     * The map's camera moved into [country]: its report data is downloaded again, so the report
     * overlays that were just switched to it show the country's current reports.
     */
    suspend fun reloadClusters(country: Int) {
        app.data.sync.ReportsDataManager.getInstance(context).updateCountry(country)
    }

    /** Deletes the stored report data of every country. */
    fun reset() {
        launchInScope(Dispatchers.IO) { ResetAndStopJob(this@BaseReportDataManager)() }
    }
}
