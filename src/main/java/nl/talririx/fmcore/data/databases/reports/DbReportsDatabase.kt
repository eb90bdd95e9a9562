/*
 * Declares the Room schema for report data: seven entity types at version 22, with CharPairReader
 * converting columns, and six abstract DAO getters that DbReportsDatabase_Impl implements. Callers
 * reach one shared instance through getInstance and usually take DAOs through the aliases below.
 */
package nl.talririx.fmcore.data.databases.reports

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.avgspeed.AvgSpeedCheckDao
import app.data.avgspeed.AvgSpeedCheckDto
import app.police.hotspots.PoliceHotspotDao
import app.police.hotspots.PoliceHotspotDto
import app.reportversion.ReportVersionDao
import app.reportversion.ReportVersionEntity
import app.room.report.ReportGeoHashEntity
import app.db.trafficjam.TrafficJamDao
import app.db.trafficjam.TrafficJamDto
import app.midalix.DbSpeedTrapDao
import app.midalix.SpeedTrapDto
import app.startup.CharPairReader
import incidents.IncidentDao
import incidents.IncidentDto

@Database(
    entities = [
        SpeedTrapDto::class,
        ReportGeoHashEntity::class,
        IncidentDto::class,
        TrafficJamDto::class,
        AvgSpeedCheckDto::class,
        ReportVersionEntity::class,
        PoliceHotspotDto::class
    ], version = 22, exportSchema = true)
@TypeConverters(CharPairReader::class)
public abstract class DbReportsDatabase : RoomDatabase() {
    abstract fun getSpeedCamDao(): AvgSpeedCheckDao
    abstract fun getReportTraceDao(): IncidentDao
    abstract fun getReportDao(): PoliceHotspotDao
    abstract fun getIncidentDao(): ReportVersionDao
    abstract fun getGeoHashDao(): DbSpeedTrapDao
    abstract fun getTrafficJamDao(): TrafficJamDao

    /** The same DAOs under the names the report parsers use. */
    fun speedTrapDao(): DbSpeedTrapDao = getGeoHashDao()

    fun incidentDao(): IncidentDao = getReportTraceDao()

    fun trafficJamDao(): TrafficJamDao = getTrafficJamDao()

    /**
     * In the same way, reportTraceDao returns the ReportVersionDao from getIncidentDao, while
     * incidentDao comes from getReportTraceDao.
     */
    fun reportTraceDao(): ReportVersionDao = getIncidentDao()

    fun avgSpeedCheckDao(): AvgSpeedCheckDao = getSpeedCamDao()

    companion object {

        // Set only inside getInstance under the companion's lock and never reset, so it holds one
        // database for the whole process.
        private lateinit var INSTANCE: DbReportsDatabase
        fun getInstance(context: Context): DbReportsDatabase {
            // Locking on the companion makes the isInitialized check and the build one step, so
            // two threads calling at once cannot build two databases.
            synchronized(this) {
            if (!::INSTANCE.isInitialized) {
                // The application context keeps the database from holding a shorter-lived context.
                // With destructive fallback, a stored file whose version has no migration path to
                // 22 has its tables dropped and recreated, which loses stored reports instead of
                // failing to open.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    DbReportsDatabase::class.java,
                    "DbReportsDatabase"
                ).fallbackToDestructiveMigration(true).build()
            }
            }
            return INSTANCE
        }
    }
}
