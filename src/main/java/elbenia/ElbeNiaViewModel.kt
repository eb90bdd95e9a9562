/*
 * Drives the dialog for buying and downloading one sound pack through a single StateFlow that each
 * step replaces with a copy. selectElbeNia picks the pack and sets Preparing, showBanner starts
 * the purchase, an OK purchase result calls downloadElbeNia, and reset() returns to Idle and stops
 * the countdown.
 */
package elbenia

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import app.analytics2.AnalyticsLogger
import app.settings5.PreferenceKeys
import app.settings5.SoundPacksUtil
import bledevices.ui.HudElbeNiaActionLambda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.HashMap
import javax.inject.Inject
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.SoundPacks

class ElbeNiaViewModel @Inject constructor(val application: Application) : ViewModel() {
    data class ElbeNiaDialogState(
        val elbeNia: SoundPacks = SoundPacks.DEFAULT,
        val state: DialogState = DialogState.Idle
    )

    sealed class DialogState {
        object Idle: DialogState()
        object Preparing: DialogState()
        data class Downloading(val progress: Float): DialogState()
        data class Countdown(val timer: Int): DialogState()
        object Finished: DialogState()
        data class DownloadFailed(val errorText: String): DialogState()
    }

    /**
     * uiState below is a read-only view of this same flow, so every write here reaches its
     * collectors.
     */
    @JvmField val state = MutableStateFlow(ElbeNiaDialogState())
    val uiState = state.asStateFlow()

    private var pendingTicks = 0
    var retryCount = 0
    var bannerShown = false
    var downloadActive = false
    var onDownloadComplete: (() -> Unit)? = null

    /**
     * Runs 6 s with a tick each second. Ticks only update the countdown while the state is already
     * Countdown.
     */
    val countDownTimer = object : CountDownTimer(6000, 1000) {
        // Publishes Finished, then reset() at once sets the state back to Idle and clears the
        // flags.
        override fun onFinish() {
            state.value = state.value.copy(state = DialogState.Finished)
            reset()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms left shows 4 and 999 ms shows 0.
            val secondsLeft = (millisUntilFinished / 1000).toInt()
            state.value.let { curr ->
                if(curr.state is DialogState.Countdown) {
                    state.value = curr.copy(state = DialogState.Countdown(secondsLeft))
                }
            }
        }
    }

    /**
     * The timer property is declared above this block, so it already exists when reset() cancels
     * it.
     */
    init {
        reset()
    }

    /**
     * Logs the banner impression and starts the purchase of the current sound pack.
     * */
    fun showBanner(act: Activity?){
        AnalyticsLogger.logEventSimple(application, "elbenia_banner_shown")
        val sku = state.value.elbeNia.iapIdentifier
        // The purchase needs both an activity and a pack with an IAP identifier; the impression is
        // logged either way.
        if (act != null && sku != null) ElbeNiaInvoker(this, 0).invoke(act, sku)
    }

    /**
     * Keeps the selected pack; only the dialog state and flags change.
     */
    fun reset(){
        state.value = state.value.copy(state = DialogState.Idle)
        bannerShown = false
        downloadActive = false
        countDownTimer.cancel()
    }

    fun selectElbeNia(elbeNia: SoundPacks, onComplete: (() -> Unit)?) {
        // The pack is written before Preparing, so collectors see two separate emissions.
        state.value = state.value.copy(elbeNia = elbeNia)
        state.value = state.value.copy(state = DialogState.Preparing)
        onDownloadComplete = onComplete
    }

    fun downloadElbeNia(){
        state.value = state.value.copy(state = DialogState.Downloading(0f))
        val sp = state.value.elbeNia
        // Result and progress callbacks are forwarded to HudElbeNiaActionLambda kind 1 and
        // ElbeNiaProgressUpdater.
        SoundPacksUtil.downloadElbeNia(
            sp,
            application,
            // Stored last-modified timestamp of an already downloaded pack, otherwise 0
            if(SoundPacksUtil.isDownloaded(application, sp)){
                val gson = Gson()
                // The preference holds JSON of a map from key to timestamp, falling back to the
                // JSON of the default value; javaObjectType makes Gson build Long values, and a
                // null map or an absent key for this pack yields 0.
                val modifiedSince: HashMap<String, Long>? = gson.fromJson(
                    PreferenceManager.getDefaultSharedPreferences(application)
                    .getString(
                        PreferenceKeys.elbeNiaLastCheckedIfModified.key,
                        gson.toJson(PreferenceKeys.elbeNiaLastCheckedIfModified.defaultValue)
                    ),
                    TypeToken.getParameterized(HashMap::class.java, String::class.java, Long::class.javaObjectType).type
                )
                (modifiedSince ?: HashMap())[sp.getShortName(application) + "_modified_since"] ?: 0L
            } else 0L,
            { success -> HudElbeNiaActionLambda(this, 1)(success) },
            { done, total -> ElbeNiaProgressUpdater(this)(done, total) }
        )
    }

    /**
     * A null identifier is logged as the text null by the string template.
     */
    fun trackDownloadResult(success: Boolean){
        AnalyticsLogger.logEventWithParams(
            application,
            "elbenia_download",
            StringParam("status", if (success) "success" else "failed"),
            StringParam("elbenia", "${state.value.elbeNia.iapIdentifier}"))
    }
}
