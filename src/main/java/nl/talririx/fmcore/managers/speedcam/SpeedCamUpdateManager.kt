package nl.talririx.fmcore.managers.speedcam

import android.content.Context
import app.core.coroutines.launchInScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import encoding.ArgumentEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import app.network.retry.callWithRetry
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import app.lazy.SingletonHolder

/**
 * Pulls speed cam revisions from the API into SpeedCamRepository, one update at a time.
 */
class SpeedCamUpdateManager private constructor(val context: Context) {

    private val TAG = "[SpeedCamUpdateManager]"

    /**
     * Used as a failsafe. When the API returns an error of >= 400 and <= 403
     * speed cam API updating should stop for at least the current application session.
     */
    private var isUpdatingResumed = true

    /**
     * Will call the updating speed cam API endpoint until all new speed cam revisions
     * have been processed.
     */
    private suspend fun checkForNewSpeedCamRevisionsRecursive() {
        if (isUpdatingResumed) {
            val api = SpeedCamUpdateApi.create(context)

            var latestRevision: Int? = null
            // Set inside the IO block so the log lines below can show the revision.
            val pendingUpdates = withContext(Dispatchers.IO) {
                // Obtain the current database revision a.k.a. version
                latestRevision = SpeedCamRepository.getLatestDatabaseRevision(context)

                // Call the speed cam updates end point.
                val encodedArguments = ArgumentEncoder.encode("getSpeedcamRevisions&versie=${latestRevision}")
                when (val response = callWithRetry { api.getPendingUpdates(encodedArguments!!) }) {
                    is ResultWrapper.Success.ResponseWithData -> {
                        AppLog.debug("$TAG Received response: ${response.data}")
                        response.data.updates
                    }
                    else -> {
                        AppLog.logException("$TAG No speed cam update response: ${response.debugMessage()}")
                        null
                    }
                }
            }

            // A failed call (null) and an empty list both end updating.
            if (pendingUpdates.isNullOrEmpty()) {
                "$TAG Speed cam revisions are up to date [revision ${latestRevision}].".apply {
                    AppLog.getLogger()?.info(this)
                    // A failure getting the Crashlytics logger must not abort the update.
                    try {
                        FirebaseCrashlytics.getInstance().log(this)
                    } catch (e: IllegalStateException) {
                        AppLog.error("Exception logging to firebase crashlytics", e)
                    }
                }

                // Return here because we're done.
                return
            }
            else {
                "$TAG Updating speed cam revisions [current revision: ${latestRevision}] [pending updates: ${pendingUpdates.size}].".apply {
                    AppLog.getLogger()?.info(this)
                    try {
                        FirebaseCrashlytics.getInstance().log(this)
                    } catch (e: IllegalStateException) {
                        AppLog.error("Exception logging to firebase crashlytics", e)
                    }
                }
            }

            // For all entries in the api call updates, call that endpoint url to obtain revisions.
            var revisionFailed = false
            for (update in pendingUpdates) {
                withContext(Dispatchers.IO) {
                    when (val response = callWithRetry { api.getRevisionFromUrl(update.link) }) {
                        is ResultWrapper.Success.ResponseWithData -> {
                            // The revision is stored only after new, edited and removed cams are
                            // applied, so a failed update leaves the stored revision unchanged.
                            response.data.run {
                                // Process new speed cams.
                                new?.forEach { speedCam -> SpeedCamRepository.insertOrUpdateSpeedCam(context, speedCam) }

                                // Edit the existing speed cams.
                                edit?.forEach { speedCam -> SpeedCamRepository.insertOrUpdateSpeedCam(context, speedCam) }

                                // Remove existing speed cams.
                                removed?.let { speedCamIds -> SpeedCamRepository.removeSpeedCamsById(context, speedCamIds) }

                                // Store the latest speed cam database revision.
                                SpeedCamRepository.setLatestDatabaseRevision(context, update.version)
                            }
                        }

                        is ResultWrapper.Error -> {
                            AppLog.logException("$TAG Error while obtaining speed cam revision ${update.version}: ${response.debugMessage()}")
                            revisionFailed = true
                            // Only codes 400 to 403 stop future passes; other failures are logged
                            // and end the current pass.
                            if (response.code >= 400 && response.code <= 403) {
                                // Stop updating on 400-403 responses.
                                isUpdatingResumed = false
                            }
                        }

                        else -> {
                            AppLog.logException("$TAG Exception while obtaining speed cam revision ${update.version}: ${response.debugMessage()}")
                            revisionFailed = true
                        }
                    }
                }
                // A failed revision ends this pass so no later revision is stored past it.
                if (revisionFailed) return
            }

            // Each pass re-reads the stored revision, so the next request starts after the last
            // applied update; recursion ends on an empty or failed response, or once the flag is
            // cleared.
            checkForNewSpeedCamRevisionsRecursive()
        }
    }

    fun pauseUpdating() {
        // The flag is read only at the start of a pass, so updates already fetched in the current
        // pass still run.
        isUpdatingResumed = false
    }

    fun startUpdatingSpeedCamsInBackground() {
        launchInScope(Dispatchers.Default) {
            // Clears any earlier pause or 400 to 403 stop before starting.
            isUpdatingResumed = true
            checkForNewSpeedCamRevisionsRecursive()
        }
    }

    companion object : SingletonHolder<SpeedCamUpdateManager>({ SpeedCamUpdateManager(it) })
}
