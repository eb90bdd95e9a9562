/*
 * Fetches What's New items from a remote config API on an IO coroutine, stores them in shared
 * preferences and refreshes their images. The saved version code and last save time persist across
 * runs. When the saved version differs from the current one, the request uses time 0 to force a
 * full download; otherwise it uses the last save time. A data response is saved and ends with
 * finish(true); any other result is logged and ends with finish(false). Because onExecute returns
 * at once, finish is always called later from the coroutine.
 */
package app.whatsnew4

import android.content.Context
import androidx.preference.PreferenceManager
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.network.retry.callWithRetry
import app.progress.DateFormatter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.LaunchTask
import app.whatsnewconfig.AppConfigType
import app.whatsnew.config.RemoteConfigApi
import app.whatsnew.util.WhatsNewPrefKeys
import app.whatsnew3.WhatsNewImageManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.whatsnew.models.WhatsNewItem

class WhatsNewConfigService(private val context: Context) : LaunchTask() {

    private val configStore = dagger.hilt.android.EntryPointAccessors.fromApplication(context, AppConfigType::class.java).whatsNewConfig()

    /**
     * These are read once at construction and then kept in step with the preferences by
     * saveConfig.
     */
    private var savedVersionCode = WhatsNewPrefKeys.savedVersionCode.get(context)
    private var lastSavedTime = WhatsNewPrefKeys.lastSavedTime.get(context)

    private val remoteConfigApi: RemoteConfigApi by lazy {
        RemoteConfigApi(configStore)
    }
    private val saver: WhatsNewImageManager by lazy {
        WhatsNewImageManager(context)
    }

    override fun getName(): String {
        return "WhatsNewConfigService"
    }

    override fun onExecute() {
        downloadConfigIfNeeded()
    }

    private fun downloadConfigIfNeeded() {
        CoroutineScope(Dispatchers.IO).launch {
            // True when the stored version code differs from the current one, as after an app
            // update.
            getConfig(savedVersionCode != configStore.versionCode)
        }
    }

    private suspend fun getConfig(forceNoCache: Boolean) {
        if (forceNoCache) {
            logInfo("WhatsNewConfigService Forcing config download because of app update")
        } else {
            logInfo("WhatsNewConfigService Checking if config file should be downloaded")
        }

        when (
            val response: ResultWrapper<Array<WhatsNewItem>> =
                callWithRetry {
                    // DateFormatter formats the cutoff: 0L when forcing, otherwise the time of the
                    // last successful save.
                    remoteConfigApi.getConfig(
                        DateFormatter.format(
                            if (forceNoCache) 0L else lastSavedTime
                        )
                    )
                }
        ) {
            is ResultWrapper.Success.ResponseWithData -> {
                logInfo(
                    "WhatsNewConfigService getConfig ResponseWithData: ${response.debugMessage()}}"
                )
                saveConfig(response.data)
            }
            else -> {
                // This branch covers both failures and results that carry no data, which is why
                // the log says failed or not needed.
                AppLog.logMessage(
                    AppLog.getLogger(),
                    "WhatsNewConfigService Config file download failed or not needed with code: " +
                        "[${response.resultCode}]"
                )
                AppLog.logMessage(
                    AppLog.getLogger(),
                    "WhatsNewConfigService Config file download failed or not needed with " +
                        "message: ${response.debugMessage()}}"
                )
                finish(false)
            }
        }
    }

    private suspend fun saveConfig(config: Array<WhatsNewItem>) {
        if (savedVersionCode != configStore.versionCode) {
            savedVersionCode = configStore.versionCode
            WhatsNewPrefKeys.savedVersionCode.put(configStore.versionCode, context)
        }
        // The current time becomes the new cutoff for the next non-forced request.
        System.currentTimeMillis()
            .apply {
                if (lastSavedTime != this) {
                    lastSavedTime = this
                    WhatsNewPrefKeys.lastSavedTime.set(context, this)
                }
            }
        val whatsNewList: MutableList<WhatsNewItem> = ArrayList()
        for (configItem in config) {
            whatsNewList.add(configItem)
        }
        val whatsNewItems = WhatsNewPrefKeys.whatsNewItemsKey
        // Only store the list when it differs from the stored one.
        val oldValueWhatsNew = if (
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(whatsNewItems.key, Gson().toJson(whatsNewItems.defaultValue)) != Gson().toJson(whatsNewList)
        ) {
            // The stored JSON, or the serialized default when the key is missing, is compared with
            // the new list's JSON. oldValueWhatsNew holds putString's result, or false when
            // nothing changed.
            whatsNewItems.putString(context, Gson().toJson(whatsNewList))
        } else {
            false
        }

        logInfo("WhatsNewConfigService Config successfully saved: $oldValueWhatsNew")
        // Images are refreshed from the full config even when the stored list was unchanged.
        saver.refreshImages(config)
        finish(true)
    }

    private fun logInfo(message: String) {
        AppLog.getLogger()?.info(message)
        try {
            // The Crashlytics call is guarded because getInstance throws IllegalStateException
            // when Firebase is not initialized; the message still reaches the app logger above.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    companion object : SingletonHolder<WhatsNewConfigService>(::WhatsNewConfigService)
}
