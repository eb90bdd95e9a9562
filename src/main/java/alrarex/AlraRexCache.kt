/*
 * Caches per-country incident data. updateCountry hands each update to an update object on the IO
 * dispatcher, and a successful fetch comes back through fetchAndSave, which parses on the Default
 * dispatcher and then saves on IO. The companion keeps the singleton built by the factory and a
 * shared lastUpdated timestamp that stays -1 until the first successful update.
 */
package alrarex

import android.content.Context
import app.data.report.BaseReportDataService
import app.lazy.SingletonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import java.util.concurrent.TimeUnit

/**
 * Cache and coordinate updates for "AlraRex" data.
 **/
class AlraRexCache(context: Context) : BaseReportDataService(context) {
    val appContext: Context = context
    val reportsDatabase = DbReportsDatabase.getInstance(context)
    val cacheTtlMillis: Long = TimeUnit.HOURS.toMillis(1)

    /**
     * The retry delay reuses the one-hour TTL, which is 3,600,000 ms.
     */
    override fun getRetryDelay(): Long = cacheTtlMillis

    override fun getMaxRetries(): Int = 0


    /**
     * Fetch alrarex and persist them.
     *
     * Runs blocking DB work on Dispatchers.IO.
     */
    override suspend fun updateCountry(countryCode: Int) {
        withContext(Dispatchers.IO) {
            AlraRexUpdateCoroutine(countryCode, this@AlraRexCache).invoke(this)
        }
    }

    suspend fun fetchAndSave(
        incidents: com.google.gson.JsonArray,
        countryCode: Int
    ) {
        val alraRex = withContext(Dispatchers.Default) {
            AlraRexParseCoroutine(incidents, countryCode, this@AlraRexCache).invoke()
        }

        withContext(Dispatchers.IO) {
            AlraRexSaveCoroutine(this@AlraRexCache, alraRex, countryCode).invoke()
        }
    }

    companion object : SingletonHolder<AlraRexCache>(AlraRexCacheConstructor.FACTORY) {
        val lastUpdated = MutableStateFlow(-1L)
        /**
         * This is the same MutableStateFlow object, not a read-only view, so holders of it can
         * also write the value.
         */
        val lastUpdatedFlow = lastUpdated
    }
}
