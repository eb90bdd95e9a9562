/*
 * Downloads average speed check data per country, stores it in the reports database and records a
 * per-country version time. onUpdateStarted reads a JSON map of last download times from
 * preferences and launches a background update for each fully supported country whose entry is
 * missing or older than 30 days. updateCountry runs the same path directly. updateCountryInternal
 * sends the stored version as a date, treats a 304 reply as up to date, and on success replaces
 * the country's rows and marks the country so later calls on this instance skip it. The shared
 * lastUpdated flow publishes the time of the latest successful store.
 */
package app.avgspeed

import android.content.Context
import app.core.coroutines.launchInScope
import app.data.report.BaseReportDataService
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.network.retry.callWithRetry as callWithRetryDefault
import app.prefs.PrefKey
import app.progress.DateFormatter
import app.reportversion.ReportVersionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.api.AvgSpeedChecksApi
import nl.talririx.fmcore.data.api.util.toAvgSpeedCheckDtoList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class AvgSpeedCheckDataService(
    private val context: Context
) : BaseReportDataService(context) {
    companion object : SingletonHolder<AvgSpeedCheckDataService>(
        ServiceFactory
    ) {

        private val lastDownloadPref = PrefKey("pref_last_traject_download_json", "")
        /**
         * Starts at -1 until a country is stored. It lives in the companion, so every instance
         * writes the same flow.
         */
        private val lastUpdatedMillis = MutableStateFlow(-1L)
        val lastUpdated: StateFlow<Long> = lastUpdatedMillis
    }

    private val reportsDatabase: DbReportsDatabase = DbReportsDatabase.getInstance(context)
    /**
     * Synchronized because updates for several countries run at once on IO. Entries are never
     * removed, so after a success or a 304 a country is not fetched again by this instance.
     */
    private val updatedCountries = Collections.synchronizedList(mutableListOf<Int>())

    override fun getRetryDelay(): Long = TimeUnit.MINUTES.toMillis(5)

    override fun getMaxRetries(): Int = 0

    override fun onUpdateStarted() {
        val jsonData = lastDownloadPref.getString(context)
        val lastDownload = HashMap<String, String>()

        // Malformed JSON is ignored and leaves the map empty, so every supported country is then
        // treated as due.
        if (jsonData.isNullOrEmpty().not()) {
            try {
                val obj = JSONObject(jsonData)
                for (key in obj.keys()) {
                    lastDownload[key] = obj.getString(key.toString())
                }
            } catch (e: JSONException) {
                // no-op
            }
        }

        UserCountries.fullySupportedValues().forEach { countryId ->
            val code = UserCountries.getCountryCode(countryId)
            // For example, an entry saved 31 days ago gives a difference above 30 days, so that
            // country is launched. abs makes a time in the future count by its distance too.
            if (lastDownload.containsKey(code)
                    .not() || abs(System.currentTimeMillis() - (lastDownload[code]?.toLong() ?: 0L)) > TimeUnit.DAYS.toMillis(30)
            ) {
                // Each due country gets its own coroutine, so downloads run in parallel and
                // onUpdateStarted returns without waiting for them.
                launchInScope(Dispatchers.IO) {
                    updateCountryInternal(countryId)
                }
            }
        }
    }

    override suspend fun updateCountry(countryId: Int) {
        updateCountryInternal(countryId)
    }

    private suspend fun updateCountryInternal(countryId: Int): Boolean {
        // Unsupported countries and country 37 return false without any network call.
        if (countryId == 37 || !UserCountries.isAvgSpeedCheckSupported(
                countryId
            )
        ) {
            return false
        }

        if (updatedCountries.contains(countryId)) {
            AppLog.debug("AvgSpeedChecks already checked for country $countryId")
            return false
        }

        val fileName = UserCountries.getCountryCode(countryId)
        try {
            // A missing version row becomes 0, and that zero time is what DateFormatter formats
            // into the request.
            val version = reportsDatabase
                .reportTraceDao()
                .getVersion(5, countryId)
                ?: 0L
            val wrappedResponse =
                withContext(Dispatchers.IO) {
                    callWithRetryDefault {
                        AvgSpeedChecksApi.create(context)
                            .getAvgSpeedChecksForCountry(fileName, DateFormatter.format(version))
                    }
                }
            if (wrappedResponse !is ResultWrapper.Success.ResponseWithData) {
                // HTTP 304 means the server reports no change since the sent version. The country
                // is marked done and the call counts as a success without touching the database.
                if (wrappedResponse.resultCode == 304) {
                    AppLog.debug("AvgSpeedChecks not modified for country $countryId")
                    updatedCountries.add(countryId)
                    return true
                } else {
                    AppLog.logError("AvgSpeedChecks call failed: ${wrappedResponse.debugMessage()}")
                    return false
                }
            }

            // Parsing runs on the Default dispatcher because it is CPU work rather than IO.
            val avgSpeedChecks =
                withContext(Dispatchers.Default) { wrappedResponse.data.toAvgSpeedCheckDtoList(countryId) }

            // Rows are stored before the new version is written. If storing fails, the old version
            // stays and the next call fetches again.
            withContext(Dispatchers.IO) {
                reportsDatabase
                    .getSpeedCamDao()
                    .updateAvgSpeedChecksForCountry(avgSpeedChecks, countryId)

                // Update report version
                val newReportVersion = ReportVersionEntity(5, countryId, System.currentTimeMillis())
                reportsDatabase.reportTraceDao().insert(newReportVersion)
            }

            updatedCountries.add(countryId)
            lastUpdatedMillis.value = System.currentTimeMillis()
            AppLog.debug("AvgSpeedChecks updated for country $countryId")
            return true
        } catch (e: Exception) {
            AppLog.logError("Exception getting avg speed check data (file=$fileName): $e")
            return false
        }
    }

}
