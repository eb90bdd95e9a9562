package sound.prefs

import android.content.Context
import androidx.media3.datasource.h_2
import androidx.preference.PreferenceManager
import app.device2.AudioPlayer
import audio.AudioPlayerHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.models.data.elbenia.ElbeNia
import nl.talririx.models.data.elbenia.ElbeNiaFiles
import nl.talririx.models.enums.SoundPacks
import preferences.SoundPackPreferences
import settings.GeneralPreferences

/**
 * Picks the sound pack that applies to speech or alert playback from shared preferences, and plays
 * files from that pack.
 */
class ElbeNiaPlayer(
    private val context: Context
) {
    /**
     * Each pack is built on first access and then reused by pickPack.
     */
    val jeBroerPack by lazy { ElbeNia(SoundPacks.JE_BROER) }
    val braboPack by lazy { ElbeNia(SoundPacks.BRABO) }
    val olavMolPack by lazy { ElbeNia(SoundPacks.OLAV_MOL) }
    val enzoKnolPack by lazy { ElbeNia(SoundPacks.ENZO_KNOL) }

    /**
     * Returns null when speech commands are OFF, when the configured pack is not in the available
     * list, when that channel's enabled flag is false, or when the pack is DEFAULT.
     */
    fun getElbeNia(isSpeech: Boolean): ElbeNia? {
        var alertSoundsStr = PreferenceManager.getDefaultSharedPreferences(context).getString(
            SoundPackPreferences.availableSoundPacks.key,
            Gson().toJson(SoundPackPreferences.availableSoundPacks.defaultValue)
        )

        // A missing, malformed or JSON-null list becomes empty, so no pack counts as available and
        // the result is null.
        val alertSounds: ArrayList<SoundPacks> = try {
            val typeAnnotation = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
            Gson().fromJson<ArrayList<SoundPacks>>(alertSoundsStr, typeAnnotation) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }

        val elbeNiaAlertSpeech = h_2.a(
            SoundPacks::class.java,
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                SoundPackPreferences.speechElbeNia.key,
                Gson().toJson(SoundPackPreferences.speechElbeNia.defaultValue)
            )
        ) as SoundPacks?

        val elbeNiaAlert = h_2.a(
            SoundPacks::class.java,
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                SoundPackPreferences.alertElbeNia.key,
                Gson().toJson(SoundPackPreferences.alertElbeNia.defaultValue)
            )
        ) as SoundPacks?

        val speechCommands = h_2.a(
            SpeechCommandsState::class.java,
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                GeneralPreferences.speechCommandsState.key,
                Gson().toJson(GeneralPreferences.speechCommandsState.defaultValue)
            )
        )

        // These two flags cover both values of isSpeech, so state OFF returns null for either
        // channel.
        val notViaSpeech = (isSpeech && speechCommands == SpeechCommandsState.OFF)
        val notViaAlert = (!isSpeech && speechCommands == SpeechCommandsState.OFF)
        // The pack configured for the requested channel must appear in the available list.
        var notAlgorithmSelected = (isSpeech && !alertSounds.contains(elbeNiaAlertSpeech)) ||
                (!isSpeech && !alertSounds.contains(elbeNiaAlert))

        if (notViaAlert || notViaSpeech || notAlgorithmSelected) {
            return null
        }

        return if (isSpeech && SoundPackPreferences.speechElbeNiaEnabled.get(context)) {
            pickPack(elbeNiaAlertSpeech!!)
        } else if (!isSpeech && SoundPackPreferences.alertElbeNiaEnabled.get(context)) {
            pickPack(elbeNiaAlert!!)
        } else {
            null
        }
    }

    private fun pickPack(elbeNiaAlertSpeech: SoundPacks): ElbeNia? {
        return when (elbeNiaAlertSpeech) {
            // DEFAULT has no pack, so callers treat it as "nothing to play from a pack".
            SoundPacks.DEFAULT -> null
            SoundPacks.JE_BROER -> jeBroerPack
            SoundPacks.BRABO -> braboPack
            SoundPacks.OLAV_MOL -> olavMolPack
            SoundPacks.ENZO_KNOL -> enzoKnolPack
        }
    }

    /**
     * Preferences are read on every access, so a changed setting takes effect without recreating
     * the player.
     */
    val isSilent: Boolean
        get() {
            val speechCommands = h_2.a(
                SpeechCommandsState::class.java,
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                    GeneralPreferences.speechCommandsState.key,
                    Gson().toJson(GeneralPreferences.speechCommandsState.defaultValue)
                )
            )
            return speechCommands == SpeechCommandsState.SILENT
        }

    /**
     * Returns false without playing when no alert pack applies, speech is SILENT, or the pack has
     * no file for countryId.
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
            AudioPlayerHelper.playFile(AudioPlayer.getInstance(context), file, null, false, false, null, 118)
            return true
        } else {
            return false
        }
    }

    /**
     * Always looks up the alert channel (isSpeech = false). Returns true once the items are handed
     * to the player.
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
            // Non-empty text is passed before the pack file in the same play call. Null or empty
            // text queues only the file.
            if (text?.isNotEmpty() == true) {
                AudioPlayer.getInstance(context).play(
                    AudioPlayer.QueueItem(text, null, true, listener, 12),
                    AudioPlayer.QueueItem(fileName, null, false, listener, 12)
                )
            } else {
                AudioPlayer.getInstance(context).play(
                    AudioPlayer.QueueItem(fileName, null, false, listener, 12)
                )
            }

            return true
        } else {
            return false
        }
    }

    companion object {
        /**
         * Wraps the constructor reference in a holder instead of exposing the constructor
         * directly.
         */
        val FACTORY = ElbeNiaPlayerHolder(SoundManagerConstructor.FACTORY)
    }
}
