/*
 * Keeps an in-memory cache of report traces and fetches them from a Retrofit-backed API in the
 * background. getCachedTraces maps a report to ReportTraceParameters, finds a cache item whose
 * parameterHash equals that object's hashCode, refreshes its timestamp and then prunes items using
 * TraceAgeCheck. retrieveTraces records the event id in retrievingReports so one fetch per event
 * runs at a time, then on the IO dispatcher calls the API with retries and, on success, replaces
 * that event's cache item. cacheLock guards compound cache updates, and retrieveLock guards the
 * set of events being fetched.
 */
package app.trace

import android.content.Context
import android.os.SystemClock
import app.analytics.getNetworkClient
import app.core.coroutines.launchInScope
import app.network.HttpClientFactory
import app.incident.IncidentTraceApi
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.network.retry.CoverageApi
import app.network.retry.callWithRetry
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.data.traces.ReportTrace
import nl.talririx.fmcore.models.data.traces.ReportTraceCacheItem
import nl.talririx.fmcore.models.data.traces.ReportTraceParameters
import nl.talririx.fmcore.models.deserializers.ReportTraceDeserializer
import rge.tech.usuarios.R

class ReportTraceManager(val context: Context) {

  /**
   * The companion hands the constructor reference to SingletonHolder, which builds the manager
   * from a Context.
   */
  companion object : SingletonHolder<ReportTraceManager>(::ReportTraceManager)

  /**
   * Each single call on this set is synchronized, but find-then-modify sequences also take
   * cacheLock so they run as one step.
   */
  val reportTraceCache: MutableSet<ReportTraceCacheItem> = Collections.synchronizedSet(HashSet<ReportTraceCacheItem>())

  /**
   * The Gson converter registers ReportTraceDeserializer for ReportTrace, so API responses are
   * parsed into that type.
   */
  private val api: IncidentTraceApi = retrofit2.Retrofit.Builder().let { builder ->
    getNetworkClient()
    builder.baseUrl(context.getString(R.string.url_report_traces_base))
    builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder()
        .registerTypeAdapter(ReportTrace::class.java, ReportTraceDeserializer())
        .create()))
    builder.client(HttpClientFactory.newBuilder().build())
    builder.build().create(IncidentTraceApi::class.java)
  }

  /**
   * Only reads the cache and never starts a fetch; it returns an empty list when the report cannot
   * be mapped to parameters or no item matches.
   */
  fun getCachedTraces(report: BaseReport): List<ReportTrace> {
    val reportTraceParameters = ReportTraceParameterMapper.createParameters(context, report) ?: return emptyList()

    // Any item stored with this hash matches, so retrieveTraces must receive the same hashCode of
    // the same parameters for a later lookup to hit.
    val hashCode = reportTraceParameters.hashCode()
    var matchingCacheItem = synchronized(cacheLock, {
      reportTraceCache.firstOrNull { it.parameterHash == hashCode }
    })

    // The hit gets the current time before the age-based removal below runs, so that pass sees it
    // as just used.
    matchingCacheItem?.timestamp = SystemClock.elapsedRealtime()
    synchronized(cacheLock, {
      reportTraceCache.removeAll(TraceAgeCheck())
    })

    return matchingCacheItem?.reportTraces ?: emptyList()
  }

  private val retrievingReports: MutableSet<String> = Collections.synchronizedSet(HashSet())
  val cacheLock: Any = Any()
  private val retrieveLock: Any = Any()

  /**
   * synchronized is inline, so the return inside its block leaves retrieveTraces entirely; a
   * second call for the same eventId only logs.
   */
  fun retrieveTraces(eventId: String, parameters: ReportTraceParameters, parameterHashCode: Int) {
    synchronized(retrieveLock, {
      if (retrievingReports.contains(eventId)) {
        AppLog.debug("[ReportTraceManager] The manager is already retrieving traces for report $eventId")
        return
      } else {
        retrievingReports.add(eventId)
      }
    })

    // The fetch runs asynchronously, so this method returns before any traces are cached.
    launchInScope(Dispatchers.IO) {
      callWithRetry {
        api.getIncidentTraces(parameters.type, parameters.latitude, parameters.longitude, parameters.bearing, parameters.signalSeconds, parameters.bothDirections)
      }.apply {

        when (this) {
          is ResultWrapper.Success.ResponseWithData<*> -> {
            synchronized(cacheLock, {
              // Old items for this event are removed first, so each reportId keeps one item even
              // if its parameters and hash changed.
              reportTraceCache.removeAll { it.reportId == eventId }
              reportTraceCache.add(ReportTraceCacheItem(eventId, parameterHashCode, this.data as List<ReportTrace>, SystemClock.elapsedRealtime()))
            })

            AppLog.debug("[ReportTraceManager] Successfully obtained trace for report $eventId")
          }
          else -> AppLog.logError("[ReportTraceManager] Error obtaining traces: ${this.debugMessage()}")
        }
      }
      // Runs after both success and error, so a later call for the same event can fetch again.
      synchronized(retrieveLock, {
        retrievingReports.remove(eventId)
      })
    }
  }
}
