/*
 * A one-argument callback whose work is picked by mode. Mode 0 passes a chosen Int to a text
 * input's setCountry and cancels the bottom-sheet dialog it came from. Any other mode matches a
 * chosen SoundPacks value against the lists of a sound-packs view model. The untyped input and
 * elbeNiaDialog fields are cast per mode, so the caller must supply the pair that mode expects.
 * Every branch returns Unit.
 */
package nightmode.text

import app.analytics2.AnalyticsLogger
import android.content.Context
import androidx.preference.PreferenceManager
import app.device2.AppAudioManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import elbenia.ElbeNiaViewModel
import nl.talririx.models.enums.SoundPacks
import nl.talririx.views.nightmode.NightmodeFMTextInput
import rge.tech.usuarios.R
import app.sheet.SheetCallbackTask
import composables.settings.sound.SpeechAndSoundPacksViewModel
import app.settings5.PreferenceKeys

class ElbeNiaSelectHandler(
    val mode: Int,
    val input: Any?,
    val elbeNiaDialog: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val input = this.input as NightmodeFMTextInput
            val dialog = elbeNiaDialog as BottomSheetDialog
            val intValue = value as Int
            input.setCountry(intValue)
            dialog.cancel()
            Unit
        }
        else -> {
            val viewModel = input as SpeechAndSoundPacksViewModel
            val elbeNiaDialogViewModel = elbeNiaDialog as ElbeNiaViewModel
            val packs = value as SoundPacks
            // The lists are checked in the order purchasable, to download, purchased, so a pack
            // found in several lists takes only the first branch that matches. A pack found in
            // none of them skips straight to refreshState.
            if (viewModel.computePurchasableSoundPacks().contains(packs)) {
                elbeNiaDialogViewModel.selectElbeNia(packs) { viewModel.refreshState() }
            } else if (viewModel.loadSoundPacksToDownload().contains(packs)) {
                // For a pack still to be downloaded, this registers a callback that runs
                // SheetCallbackTask on the view model, and only then starts the download.
                elbeNiaDialogViewModel.selectElbeNia(packs) { SheetCallbackTask(viewModel, 3).invoke() }
                elbeNiaDialogViewModel.downloadElbeNia()
            } else if (viewModel.loadPurchasedSoundPacks().contains(packs)) {
                val preference = PreferenceKeys.spokenWarningsElbeNia
                val context: Context = viewModel.application
                // Only announce the pack when the stored selection actually changed
                if (PreferenceManager.getDefaultSharedPreferences(context).getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(packs) && preference.putString(context, Gson().toJson(packs))) {
                    AnalyticsLogger.logEventWithPairs(context, "elbenia_selected", Pair("spoken warnings", packs.value.orEmpty()))
                    // Plays the pack's own spoken-warnings file when it has one. Otherwise it
                    // speaks the default text resource through the same audio manager, with the
                    // PlaybackRequest carrying text in place of a file name.
                    val spokenWarningsSound = packs.getSpokenWarningsSound()
                    if (spokenWarningsSound != null) {
                        val instance = AppAudioManager.getInstance(context)
                        val requests = arrayOf(
                            AppAudioManager.PlaybackRequest(spokenWarningsSound.fileName, null, true)
                        )
                        instance.play(*requests)
                    } else {
                        val instance = AppAudioManager.getInstance(context)
                        val string = context.getString(R.string.default_elbenia_spoken_warnings_tts)
                        val requests = arrayOf(
                            AppAudioManager.PlaybackRequest(null, string, false)
                        )
                        instance.play(*requests)
                    }
                }
            }
            // Reached after every branch of this mode, so state is refreshed even when the pack
            // matched no list.
            viewModel.refreshState()
            Unit
        }
    }
}
