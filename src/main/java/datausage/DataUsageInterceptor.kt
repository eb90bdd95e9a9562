/*
 * Measures each OkHttp call as header bytes plus declared body lengths and adds the result to
 * session-wide upload and download totals and to a per-URL record. It also logs the call. All of
 * this state lives in the companion and is shared by every interceptor instance; intercept updates
 * it while holding the lock of the synchronized URL set. DataUsageReporter.logSummary reads the
 * same state to log the totals and the ten URLs with the largest combined size, then clears it
 * when asked. Each log line goes both to the slf4j logger matching its LogType and to the
 * Crashlytics log.
 */
package datausage

import app.log2.AppLog as ErrorLogger
import app.log2.AppLog
import app.logging.LogTags as Loggers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import app.logtype.LogType
import org.slf4j.Logger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.HashSet
import java.util.Locale

class DataUsageInterceptor : Interceptor {
  companion object {
    private var totalUploadBytes = 0L
    private var totalDownloadBytes = 0L
    /**
     * Holds one record per URL with its fragment removed; DataUsageMetadata equality uses the URL
     * alone.
     */
    private val dataUsageByUrl: MutableSet<DataUsageMetadata> =
      Collections.synchronizedSet(HashSet())
    private val numberFormat: DecimalFormat
    /**
     * The separators are fixed whatever the default locale is, so 1234567 always prints as
     * 1.234.567, with no decimals.
     */
    init {
      val symbols = DecimalFormatSymbols(Locale.getDefault())
      symbols.groupingSeparator = '.'
      symbols.decimalSeparator = ','
      numberFormat = DecimalFormat("#,###", symbols)
    }

    // Writes the message to the logger of the given type and to the crash reporter's log
    private fun log(logType: LogType, message: String) {
      AppLog.getInstance()
      // When the mapped logger is null only the slf4j write is skipped, and the Crashlytics write
      // still runs.
      val logger: Logger? =
        when (logType) {
          LogType.DEFAULT -> Loggers.defaultLogger
          LogType.NAVIGATION -> Loggers.navigationLogger
          LogType.CITS -> Loggers.citsLogger
          LogType.WDW -> Loggers.wdwLogger
          LogType.DATA_USAGE -> Loggers.dataUsageLogger
          LogType.NOTIFICATION -> Loggers.notificationLogger
          LogType.TALRIRIX_DEVICE -> Loggers.talririxDeviceLogger
          LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
          LogType.PARKING -> Loggers.parkingLogger
          LogType.WHATS_NEW -> Loggers.whatsNewLogger
          LogType.MEMORY -> Loggers.memoryLogger
          LogType.AUTOSTART -> Loggers.autostartLogger
          LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
      logger?.info(message)
      // An IllegalStateException from Crashlytics is caught and reported through AppLog, so it
      // does not reach the network call.
      try {
        FirebaseCrashlytics.getInstance().log(message)
      } catch (e: IllegalStateException) {
        ErrorLogger.logException("Exception logging to firebase crashlytics", e)
      }
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // Sizes are taken only after the call returns; if proceed throws, nothing is recorded and the
    // exception propagates.
    val response = chain.proceed(request)

    // OkHttp reports -1 when a body's length is unknown, and that value is clamped to 0, as is a
    // missing body, so such bodies add nothing.
    val requestBodySize = (request.body?.contentLength() ?: 0L).coerceAtLeast(0L)

    val requestHeadersSize = request.headers.byteCount()
    val requestSize = requestHeadersSize + requestBodySize

    val responseBodySize = (response.body?.contentLength() ?: 0L).coerceAtLeast(0L)

    val responseHeadersSize = response.headers.byteCount()
    val responseSize = responseHeadersSize + responseBodySize

    // The inner synchronized blocks re-enter this same lock, so the find-or-create and the add
    // happen as one step for concurrent calls to the same URL.
    synchronized(dataUsageByUrl) {
    totalUploadBytes += requestSize
    totalDownloadBytes += responseSize

    // Usage is grouped per URL without its fragment
    val url = request.url.newBuilder().fragment(null).build().toString()
    // An existing record is reused; add below is a no-op for it because equality is by URL, and a
    // new record is inserted.
    val metadata =
      synchronized(dataUsageByUrl) { dataUsageByUrl.firstOrNull { it.url == url } }
        ?: DataUsageMetadata(url)

    // Example: a 300-byte request with a 1200-byte response adds 300 and 1200 to the record and 1
    // to numberOfCalls.
    metadata.totalRequestSize += requestSize
    metadata.totalResponseSize += responseSize
    metadata.numberOfCalls += 1

    synchronized(dataUsageByUrl) { dataUsageByUrl.add(metadata) }
    }

    // The logged URL keeps any fragment, unlike the grouping key.
    log(
      LogType.DATA_USAGE,
      "[Call] Request URL: ${request.url}, " +
        "Request Size: ${numberFormat.format(requestSize)} bytes, " +
        "Response Size: ${numberFormat.format(responseSize)} bytes, " +
        "total: ${numberFormat.format(requestSize+responseSize)} bytes"
    )
    // The response is returned unread, which leaves its body stream for the caller.
    return response
  }

  object DataUsageReporter {
     /**
      * Logs the session totals first, then up to ten URL records, then clears all counters and
      * records only when reset is true.
      */
     fun logSummary(reset: Boolean) {

      log(
        LogType.DATA_USAGE,
        "[Summary] \uD83D\uDCC8 Total data usage this session - " +
          "Download: ${numberFormat.format(totalDownloadBytes)} bytes, " +
          "Upload: ${numberFormat.format(totalUploadBytes)} bytes, " +
          "Total: ${numberFormat.format(totalDownloadBytes + totalUploadBytes)} bytes"
      )

      // An ascending sort that is then reversed puts the largest first; combined sizes of 500,
      // 2000 and 900 come out as 2000, 900, 500.
      val sortedDataUsage = dataUsageByUrl.sortedWith{ metadata1, metadata2 ->
        (metadata1.totalRequestSize + metadata1.totalResponseSize).compareTo(metadata2.totalRequestSize + metadata2.totalResponseSize)
      }.reversed()

      log(LogType.DATA_USAGE, "[Summary] \uD83D\uDCC8 Top 10 requests by total size:")
      // Fewer than ten lines are logged when fewer URLs were seen, and none when the set is empty.
      sortedDataUsage.take(10).forEach { metadata ->
        log(
          LogType.DATA_USAGE,
          "[Summary] \uD83D\uDCC8 ${metadata.url}, Request Size: ${numberFormat.format(metadata.totalRequestSize)} bytes, Response Size: ${numberFormat.format(metadata.totalResponseSize)} bytes, total size: ${numberFormat.format(metadata.totalRequestSize+metadata.totalResponseSize)} bytes, number of calls: ${metadata.numberOfCalls}"
        )
      }

      if (reset) {
        totalUploadBytes = 0L
        totalDownloadBytes = 0L
        synchronized(dataUsageByUrl) { dataUsageByUrl.clear() }
      }
    }
  }
}
