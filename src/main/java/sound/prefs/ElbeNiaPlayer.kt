/*
 * Chooses an optional voice pack for spoken navigation instructions or spoken warnings from
 * default shared preferences, and plays pack audio files through the app audio manager. getElbeNia
 * rereads and parses the preferences as JSON on every call, so its result follows the current
 * settings. The four pack objects are created lazily and then reused. FACTORY is an
 * ElbeNiaPlayerHolder wrapping SoundManagerConstructor's constructor reference.
 */
package sound.prefs

import android.content.Context
import app.progress.PrefKeys
import androidx.preference.PreferenceManager
import app.device2.AppAudioManager as AudioPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.models.data.elbenia.ElbeNia
import nl.talririx.models.data.elbenia.ElbeNiaFiles
import nl.talririx.models.enums.SoundPacks
import app.settings5.PreferenceKeys as SoundPackPreferences

class ElbeNiaPlayer(
    private val context: Context
) {
    val jeBroerPack by lazy { ElbeNia(context, SoundPacks.JE_BROER) }
    val braboPack by lazy { ElbeNia(context, SoundPacks.BRABO) }
    val olavMolPack by lazy { ElbeNia(context, SoundPacks.OLAV_MOL) }
    val enzoKnolPack by lazy { ElbeNia(context, SoundPacks.ENZO_KNOL) }

    /**
     * Returns null in three cases: speech commands are OFF, the chosen pack for the requested kind
     * is not in the available list, or the matching custom-voice switch is off. For example,
     * isSpeech false with the state not OFF, the warnings pack BRABO listed and
     * enableCustomSpokenWarnings true gives braboPack.
     */
    fun getElbeNia(isSpeech: Boolean): ElbeNia? {
        var alertSoundsStr = PreferenceManager.getDefaultSharedPreferences(context).getString(
            SoundPackPreferences.soundPacksAvailable.key,
            Gson().toJson(SoundPackPreferences.soundPacksAvailable.defaultValue)
        )

        // A missing or unparseable list becomes empty, so every pack counts as unselected and the
        // method returns null.
        val alertSounds: ArrayList<SoundPacks> = try {
            val typeAnnotation = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
            Gson().fromJson<ArrayList<SoundPacks>>(alertSoundsStr, typeAnnotation) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }

        // These casts accept a null result from Gson, and the availability check below runs before
        // the later !! dereferences.
        val elbeNiaAlertSpeech = Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                SoundPackPreferences.navigationInstructionElbeNia.key,
                Gson().toJson(SoundPackPreferences.navigationInstructionElbeNia.defaultValue)
            ), SoundPacks::class.java
        ) as SoundPacks?

        val elbeNiaAlert = Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                SoundPackPreferences.spokenWarningsElbeNia.key,
                Gson().toJson(SoundPackPreferences.spokenWarningsElbeNia.defaultValue)
            ), SoundPacks::class.java
        ) as SoundPacks?

        val speechCommands = Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                PrefKeys.fmSpeechCommandState.key,
                Gson().toJson(PrefKeys.fmSpeechCommandState.defaultValue)
            ), SpeechCommandsState::class.java
        )

        // Both flags depend only on the OFF state, so OFF blocks both kinds of sound.
        val notViaSpeech = (isSpeech && speechCommands == SpeechCommandsState.OFF)
        val notViaAlert = (!isSpeech && speechCommands == SpeechCommandsState.OFF)
        // Only the pack for the requested kind is checked against the available list.
        var notAlgorithmSelected = (isSpeech && !alertSounds.contains(elbeNiaAlertSpeech)) ||
                (!isSpeech && !alertSounds.contains(elbeNiaAlert))

        if (notViaAlert || notViaSpeech || notAlgorithmSelected) {
            return null
        }

        // A listed pack is used only when its custom-voice switch is on. pickPack then maps
        // DEFAULT to null.
        return if (isSpeech && SoundPackPreferences.enableCustomSpokenNavigationInstructions.getBoolean(context)) {
            pickPack(elbeNiaAlertSpeech!!)
        } else if (!isSpeech && SoundPackPreferences.enableCustomSpokenWarnings.getBoolean(context)) {
            pickPack(elbeNiaAlert!!)
        } else {
            null
        }
    }

    private fun pickPack(elbeNiaAlertSpeech: SoundPacks): ElbeNia? {
        return when (elbeNiaAlertSpeech) {
            SoundPacks.DEFAULT -> null
            SoundPacks.JE_BROER -> jeBroerPack
            SoundPacks.BRABO -> braboPack
            SoundPacks.OLAV_MOL -> olavMolPack
            SoundPacks.ENZO_KNOL -> enzoKnolPack
        }
    }

    /**
     * Recomputed from preferences on every read, and true only for the SILENT speech-command
     * state.
     */
    val isSilent: Boolean
        get() {
            val speechCommands = Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                    PrefKeys.fmSpeechCommandState.key,
                    Gson().toJson(PrefKeys.fmSpeechCommandState.defaultValue)
                ), SpeechCommandsState::class.java
            )
            return speechCommands == SpeechCommandsState.SILENT
        }

    /**
     * Returns false without playing when no warning pack applies, when the state is SILENT, or
     * when the pack has no file for the country.
     */
    fun playCountrySound(
        countryId: Int
    ): Boolean {
        if (getElbeNia(false) == null || isSilent) {
            return false
        }
        // getElbeNia runs again here and rereads every preference.
        val file = getElbeNia(false)?.getElbeNiaFileName(ElbeNiaFiles.getFileForCountry(countryId))
        if (file != null) {
            AudioPlayer.getInstance(context).play(AudioPlayer.PlaybackRequest(file))
            return true
        } else {
            return false
        }
    }

    /**
     * Unlike playCountrySound, this ignores the SILENT state. With non-empty text, the text
     * request and then the pack file are passed in one call, both carrying listener. Otherwise
     * only the file is played.
     */
    fun playReport(
        text: String?,
        report: BaseReport,
        alertPromptCancable: Boolean,
        listener: (() -> Unit)?
    ): Boolean {
        if (getElbeNia(false) == null) {
            return false
        }
        val fileName = getElbeNia(false)?.getElbeNiaFileName(
            ElbeNiaFiles.getFileForReport(report, alertPromptCancable)
        )
        if (fileName != null) {
            if (text?.isNotEmpty() == true) {
                AudioPlayer.getInstance(context).play(
                    AudioPlayer.PlaybackRequest(null, text, false, null, listener),
                    AudioPlayer.PlaybackRequest(fileName, null, false, null, listener)
                )
            } else {
                AudioPlayer.getInstance(context).play(
                    AudioPlayer.PlaybackRequest(fileName, null, false, null, listener)
                )
            }

            return true
        } else {
            return false
        }
    }

    companion object {
        val FACTORY = ElbeNiaPlayerHolder(SoundManagerConstructor.FACTORY)
    }
}
