/*
 * Downloads police hotspot data for one country into the reports database, at most once per
 * calendar day. updateDataForCountry runs on the IO dispatcher and checks privacy, the hotspot
 * preference and the stored version date before it calls the API and saves the response. A
 * successful save records the time in a companion-level flow shared by all instances.
 */
package calvino

import app.analytics.getAuthProvider
import app.analytics.isPrivacyEnabled
import android.content.Context
import app.data.report.BaseReportDataService
import app.core.coroutines.isSameDay
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.log2.AppLog
import app.network.retry.callWithRetry
import nl.talririx.fmcore.data.api.PoliceHotspotApi
import nl.talririx.fmcore.data.api.util.saveToDatabase
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import app.lazy.SingletonHolder
import app.progress.PrefKeys

class PoliceHotspotDataService(private val context: Context) :
    BaseReportDataService(context) {

    private val database = DbReportsDatabase.getInstance(context)

    override fun getMaxRetries(): Int = 0

    override fun getRetryDelay(): Long = TimeUnit.MINUTES.toMillis(5)

    override suspend fun updateCountry(countryId: Int) {
        // The Boolean outcome is dropped here, so callers that need to know whether data was saved
        // call updateDataForCountry directly.
        updateDataForCountry(countryId)
    }

    suspend fun updateDataForCountry(countryId: Int): Boolean {
        val updated = withContext(Dispatchers.IO) {
            val hotspotDb = database

            // Only continue when privacy allows it and the hotspots preference is enabled
            if (!isPrivacyEnabled()) return@withContext false
            getAuthProvider()
            if (!PrefKeys.enableHotspotSignal.getBoolean(context)) return@withContext false

            // Skip the call when the stored version is from the same day
            val lastContentVersion =
                hotspotDb.reportTraceDao().getVersion(6, countryId)
            // The stored version is read as epoch milliseconds. A version saved earlier today
            // returns false with no network call, while a null version always goes on to fetch.
            if (lastContentVersion != null &&
                isSameDay(Date(lastContentVersion), Date())
            ) return@withContext false

            val response = callWithRetry {
                PoliceHotspotApi
                    .create(context)
                    .getCalviNo()
            }

            // Any other result is logged and reported as false, and the stored data and last-run
            // time stay unchanged.
            if (response !is ResultWrapper.Success.ResponseWithData) {
                AppLog.logError("[PoliceHotspotDataService] Police Hotspots call failed: ${response.debugMessage()}")
                return@withContext false
            }

            // Save the hotspots for this country
            response.data.saveToDatabase(hotspotDb, countryId)

            lastRunTimestamp.value = System.currentTimeMillis()
            true
        }
        return updated
    }

    companion object : SingletonHolder<PoliceHotspotDataService>(::PoliceHotspotDataService) {

        /**
         * Starts at -1 until a save succeeds. The alias exposes the same mutable flow, not a
         * read-only copy.
         */
        private val lastRunTimestamp = MutableStateFlow(-1L)
        val lastRunTimestampAlias = lastRunTimestamp
    }
}
