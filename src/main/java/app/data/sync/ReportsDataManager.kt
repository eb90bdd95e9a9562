package app.data.sync

import android.content.Context
import app.config2.CountryFilter
import app.data.report.BaseReportDataService
import app.fuel2.DataWarning
import app.fuel2.FuelSheetStates
import app.eventbus.EventBus
import app.lazy.SingletonHolder
import app.log2.AppLog
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase

/**
 * Downloads the report data of the current country (and, every few rounds, of the countries
 * nearby) into [DbReportsDatabase], and tells the app when the data has been without an update for
 * too long.
 */
class ReportsDataManager(val context: Context) : BaseReportDataService(context) {

    val pageSize: Int = 10
    val reportsDatabase: DbReportsDatabase = DbReportsDatabase.getInstance(context)

    /**
     * The delay depends on CountryFilter.country: 15 seconds when it is 0, 30 seconds for any
     * other value.
     */
    override fun getRetryDelay(): Long =
        if (CountryFilter.country == 0) TimeUnit.SECONDS.toMillis(15L) else TimeUnit.SECONDS.toMillis(30L)

    // The retry cap reuses pageSize, so both are 10.
    override fun getMaxRetries(): Int = pageSize

    override suspend fun updateCountry(countryId: Int) {
        withContext(Dispatchers.IO) { UpdateCountryData(countryId, this@ReportsDataManager)(this) }
    }

    /** Downloads the country's report data now; true once it is saved. */
    suspend fun fetchRoads(countryId: Int): Boolean =
        coroutineScope { UpdateCountryData(countryId, this@ReportsDataManager)(this) }

    /** A failed update: the data warning follows the time since the last successful one. */
    fun resetUpdateState() {
        updateWarningState(this)
    }

    /**
     * The holder is built from [DataServiceFactory.FACTORY].
     */
    companion object : SingletonHolder<ReportsDataManager>(DataServiceFactory.FACTORY) {
        /** Time of the last successful update (class load until the first one). */
        @JvmStatic
        var lastUpdateMillis: Long = System.currentTimeMillis()

        @JvmStatic
        var warningState: DataWarning = DataWarning.NO_WARNING
            private set

        /** Time of the last successful update, -1 before the first one. */
        @JvmField
        val syncFlow = MutableStateFlow(-1L)

        val updateFlow: MutableStateFlow<Long> get() = syncFlow

        /** The update times as map overlays observe them. */
        val lastUpdated: StateFlow<Long> get() = syncFlow
        val updates: StateFlow<Long> get() = syncFlow

        val dataWarning: DataWarning get() = warningState

        /** The data warning state as a flow: each change setWarningState makes. */
        val dataWarningFlow = MutableStateFlow(DataWarning.NO_WARNING)

        val warningLimit = 70.seconds
        val longWarningLimit = 3.minutes

        // Picks the warning level from the time elapsed since the last successful update.
        @JvmStatic
        fun updateWarningState(reportsDataManager: ReportsDataManager) {
            val elapsed = System.currentTimeMillis() - lastUpdateMillis
            // The longer limit is tested first, or every long wait would stop at WARNING.
            // Comparisons are strict, so exactly reaching a limit keeps the lower level.
            val state = when {
                elapsed > longWarningLimit.inWholeMilliseconds -> DataWarning.WARNING_LONG
                elapsed > warningLimit.inWholeMilliseconds -> DataWarning.WARNING
                else -> DataWarning.NO_WARNING
            }
            setWarningState(state)
        }

        // Only a real change is stored, logged and sent to listeners; setting the current state
        // again does nothing.
        @JvmStatic
        fun setWarningState(state: DataWarning) {
            if (warningState != state) {
                warningState = state
                dataWarningFlow.value = state
                AppLog.log("[DATAMANAGER] DataWarning state: $state")
                @Suppress("UNCHECKED_CAST")
                (FuelSheetStates.getDataWarningType() as EventBus<DataWarning>).post(state)
            }
        }
    }
}
