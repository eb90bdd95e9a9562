/*
 * Concrete DbReportsDatabase that creates each of the six DAOs lazily, each bound to this
 * database, and names the seven tables Room tracks and clears. Room calls createOpenDelegate when
 * it opens the file and createInvalidationTracker to learn which tables to watch. The getters
 * serve the abstract DAO methods of the base class. The table list appears twice, in the tracker
 * and in clearAllTables, so a table added to one belongs in the other too.
 */
package nl.talririx.fmcore.data.databases.reports

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.data.avgspeed.AvgSpeedCheckDao
import app.data.avgspeed.AvgSpeedCheckDaoImpl
import app.police.hotspots.PoliceHotspotDao
import app.police.hotspots.PoliceHotspotDao_Impl
import app.reportversion.ReportVersionDao
import app.reportversion.ReportVersionDao_Impl
import app.db.trafficjam.TrafficJamDao
import app.db.trafficjam.TrafficJamDao_Impl
import app.midalix.DbSpeedTrapDao
import app.midalix.DbSpeedTrapDao_Impl
import app.startup.ReportsOpenDelegate
import incidents.IncidentDao
import incidents.IncidentDaoImpl
import kotlin.reflect.KClass

class DbReportsDatabase_Impl : DbReportsDatabase() {
    /**
     * Each lazy uses Kotlin's synchronized default, so no DAO is built until its getter is first
     * called, and then only one instance exists per database.
     */
    private val speedTrapDao: Lazy<DbSpeedTrapDao> = lazy { DbSpeedTrapDao_Impl(this) }
    private val incidentDao: Lazy<IncidentDao> = lazy { IncidentDaoImpl(this) }
    private val trafficJamDao: Lazy<TrafficJamDao> = lazy { TrafficJamDao_Impl(this) }
    private val avgSpeedCheckDao: Lazy<AvgSpeedCheckDao> = lazy { AvgSpeedCheckDaoImpl(this) }
    private val policeHotspotDao: Lazy<PoliceHotspotDao> = lazy { PoliceHotspotDao_Impl(this) }
    private val reportVersionDao: Lazy<ReportVersionDao> = lazy { ReportVersionDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker = ReportsOpenDelegate(this)

    /** Starts change tracking on an opened connection; ReportsOpenDelegate calls it from onOpen. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * The empty maps declare no shadow tables and no views. Observers registered on any of the
     * seven listed tables are told when writes touch it.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mutableMapOf<String, String>(),
            mutableMapOf<String, Set<String>>(),
            "midaLix",
            "reportGeoHash",
            "incidents",
            "trafficJams",
            "avgSpeedChecks",
            "reportVersion",
            "calviNo",
        )

    override fun clearAllTables() {
        // Empties all seven tables in one call; the false flag tells Room there are no foreign
        // keys whose checks need deferring during the clear.
        performClear(false, "midaLix", "reportGeoHash", "incidents", "trafficJams", "avgSpeedChecks", "reportVersion", "calviNo")
    }

    /**
     * No auto-migrations are declared, so a schema version change relies on the destructive
     * fallback set in getInstance.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Each DAO maps to an empty list, so none needs a converter instance handed to the builder.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(DbSpeedTrapDao::class, listOf())
            put(IncidentDao::class, listOf())
            put(TrafficJamDao::class, listOf())
            put(AvgSpeedCheckDao::class, listOf())
            put(PoliceHotspotDao::class, listOf())
            put(ReportVersionDao::class, listOf())
        }

    /**
     * Getter names do not follow their DAO types: getSpeedCamDao serves AvgSpeedCheckDao,
     * getReportDao PoliceHotspotDao, getIncidentDao ReportVersionDao and getGeoHashDao
     * DbSpeedTrapDao. Keep these pairs as the base class declares them.
     */
    override fun getSpeedCamDao(): AvgSpeedCheckDao = avgSpeedCheckDao.value

    override fun getReportTraceDao(): IncidentDao = incidentDao.value

    override fun getReportDao(): PoliceHotspotDao = policeHotspotDao.value

    override fun getIncidentDao(): ReportVersionDao = reportVersionDao.value

    override fun getGeoHashDao(): DbSpeedTrapDao = speedTrapDao.value

    override fun getTrafficJamDao(): TrafficJamDao = trafficJamDao.value
}
