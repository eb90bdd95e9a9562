package nl.talririx.lba.service

import android.content.Context
import app.task.BaseBackgroundService
import app.core.coroutines.launchInScope
import dagger.hilt.android.EntryPointAccessors
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.log2.AppLog.log
import app.log2.AppLog.logDebug
import app.log2.AppLog.logError
import app.progress.DateFormatter
import java.io.BufferedInputStream
import java.util.zip.GZIPInputStream
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.lba.api.LBACheckApiService
import nl.talririx.lba.api.LBADataApiService
import nl.talririx.lba.api.request.LBACheckPayload
import nl.talririx.lba.api.response.LBACheckResponse
import nl.talririx.lba.bus.LBABus
import nl.talririx.lba.di.LBAEntryPoints
import nl.talririx.lba.extension.hasEnoughTimePassed
import nl.talririx.lba.extension.isEndOfTripValid
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.PassedLBA
import nl.talririx.lba.preference.LBA_LAST_DOWNLOAD_DATE
import nl.talririx.lba.repository.LBAImageRepository
import nl.talririx.lba.util.LBAPassedTypes
import app.network.retry.callWithRetry
import app.lazy.SingletonHolder

class LBADataService private constructor(val context: Context) : BaseBackgroundService() {

    companion object : SingletonHolder<LBADataService>(::LBADataService) {
        private const val LBA_FILE_NAME = "lba.json"
        /**
         * The major version is passed to the parser together with the stored JSON.
         */
        private const val MAJOR_LBA_VERSION = 4
        private const val UPDATE_INTERVAL_MINUTES = 60L

        /** Set to true if you're debugging */
        val DEBUG_MODE: Boolean = false

        /**
         * Gives each geometry entry a reference back to its owning LBA, so it must run after
         * parsing and before the list is published.
         */
        private fun updateGeometry(lba: LBA) {
            lba.geometry.forEach {
                it.lba = lba
            }
        }
    }


    override val name: String = "LBADataService"

    private val lbaConfig = EntryPointAccessors.fromApplication(context, LBAEntryPoints::class.java).lbaConfig()

    // Initialize LBA Data API service
    private val lbaDataApiService by lazy { LBADataApiService.create(lbaConfig.lbaDataUrl) }

    // Initialize LBA image repository (used for preloading)
    private val lbaImageRepository by lazy { LBAImageRepository.getInstance(context) }

    // Job to keep track of the data update interval
    private var lbaUpdateJob: Job? = null

    // Contains the last updated list of LBAs
    private var lastUpdatedLBAs: List<LBA> = listOf()

    private fun getLBAListFromStorage(): List<LBA> {
        // Any failure here, such as a missing file or unparsable JSON, yields an empty list
        // instead of an exception, so callers always get a list.
        val lbas = try {
            val inputStream: InputStream = context.openFileInput(LBA_FILE_NAME)
            val br = inputStream.bufferedReader(StandardCharsets.UTF_8)
            val jsonString = br.use { it.readText() }

            LBADataApiService.parseLBAJson(jsonString, MAJOR_LBA_VERSION)
        } catch (e: Exception) {
            logError("[LBA] Exception while reading data to object: $e")
            listOf()
        }
        // Pre-load images for all geo-fences
        lbaImageRepository.preDownloadImagesForLBAs(lbas)
        // Update geometry data in the LBA object
        lbas.forEach { updateGeometry(it) }
        log("[LBA] ${lbas.size} LBA's loaded from storage.")
        return lbas
    }

    suspend fun getLBAForNotification(passedLBAs: List<PassedLBA>): LBA? {
        val validPassedLBAs = passedLBAs.filter {
            // Verify LBA meets minimum requirement (time and duration)
            it.lba.isEndOfTripValid() &&
                    // Verify that enough time has passed
                    it.lba.hasEnoughTimePassed()
        }
        if (validPassedLBAs.isEmpty()) {
            log("[LBA] [VERIFY] No LBA's valid for end-of-trip notification.")
            return null
        } else {
            // Without an advertising id, no check request is sent and no LBA is returned.
            val lbaPayload = LBACheckPayload(validPassedLBAs, lbaConfig.advertisingId ?: return null)
            val lbaCheckResult = with(LBACheckApiService) {
                LBACheckApiService.create(lbaConfig.lbaCheckUrl).checkLBAValidForNotification(lbaPayload)
            }
            if (lbaCheckResult is ResultWrapper.Success.ResponseWithData<LBACheckResponse>) {
                // The returned id is matched against the cached list only, so this yields null
                // before the first update finishes or when the id is no longer in the list.
                return lbaCheckResult.data.id?.let { id ->
                    lastUpdatedLBAs.firstOrNull { it.id == id }
                        ?.also {
                            log("[LBA] [VERIFY] Found LBA to notify for with id ${it.id}")
                        }
                }
            }
            log("[LBA] [VERIFY] Couldn't find an LBA to notify for")
            return null
        }
    }

    // Download a new set of LBAs and cache them from JSON storage
    private suspend fun updateLBAs() {
        val response = withContext(Dispatchers.IO) {
            callWithRetry {
                lbaDataApiService.getLBAData(DateFormatter.format(LBA_LAST_DOWNLOAD_DATE.read(context)))
            }
        }
        logDebug("[LBA] getLBAData: ${response.debugMessage()}")
        // Download the file with data from the API
        if (response is ResultWrapper.Success.ResponseWithData) {
            try {
                // The download date is only advanced after the file is written, so a failed write
                // makes the next request send the previous date again.
                writeLbaFile(response.data.byteStream())
                // Update last download time since it was successful
                LBA_LAST_DOWNLOAD_DATE.set(context, System.currentTimeMillis())
            } catch (e: Throwable) {
                logError("[LBA] Couldn't write LBA's to storage")
            }
        } else {
            logError("[LBA] Invalid response code, data remains unchanged: ${response.resultCode}")
        }
        // Parse json data and cache it so we can access it when needed
        val lbas = getLBAListFromStorage()
        // The list is read back from storage whether or not the download succeeded, so a failed
        // request still republishes the file written by an earlier update.
        synchronized(this) {
            lastUpdatedLBAs = lbas
            // Post to the event bus so clients can refresh data
            LBABus.INSTANCE.busLBAUpdated.post(lbas)
        }
    }

    override fun onStart() {
        // A second start is ignored, so the passed types are not cleared mid-trip.
        if (isStarted) return

        // Clear any type that may have been picked up earlier, now that we're starting
        LBAPassedTypes.passedTypesThisTrip.clear()

        // Cancel any running jobs
        lbaUpdateJob?.cancel()

        // LBA update job
        lbaUpdateJob = launchInScope(Dispatchers.Default) {
            updateLBAs()

            // The first update runs immediately and then repeats every UPDATE_INTERVAL_MINUTES;
            // because the delay is cancellable, cancelling the job ends this loop.
            while (true) {
                delay(TimeUnit.MINUTES.toMillis(UPDATE_INTERVAL_MINUTES))
                updateLBAs()
            }
        }
    }

    /** Stores the downloaded LBA data as the file the list is read from, unpacking it when gzipped. */
    private fun writeLbaFile(data: InputStream) {
        val buffered = BufferedInputStream(data)
        buffered.mark(2)
        val gzipped = buffered.read() == 0x1f && buffered.read() == 0x8b
        buffered.reset()
        val input = if (gzipped) GZIPInputStream(buffered) else buffered
        input.use { source ->
            context.openFileOutput(LBA_FILE_NAME, Context.MODE_PRIVATE).use { source.copyTo(it) }
        }
    }

    override fun onStop() {
        // Cancel any running jobs
        lbaUpdateJob?.cancel()
    }
}
