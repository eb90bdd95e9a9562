/*
 * Holds two targets and dispatches by kind: kind 0 forwards a DAO, a connection and a
 * string-to-list map to WorkSpecDao_Impl.n, and any other kind handles a sound pack choice. A pack
 * in the confirmation set is prepared on ElbeNiaViewModel with a ViewModelAction, a pack in the
 * dialog set is prepared and the dialog shown, and a selectable pack is saved as the navigation
 * sound pack and previewed. The sets are checked in that order, so a pack in several sets takes
 * the first matching branch.
 */
package androidx.work.impl.model

import app.reports.actions.ViewModelAction
import app.analytics2.AnalyticsLogger
import app.device2.AppAudioManager
import androidx.collection.ArrayMap
import androidx.compose.material3.ih_2
import androidx.preference.PreferenceManager
import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.models.enums.SoundPacks
import app.settings5.PreferenceKeys
import rge.tech.usuarios.R
import composables.settings.sound.SpeechAndSoundPacksViewModel
import elbenia.ElbeNiaViewModel

// Several callbacks share this class; [kind] picks the body that runs.
class v0_2(
   @JvmField val kind: Int,
   @JvmField val viewModel: Any,
   @JvmField val dialogViewModel: Any
) : (Any?) -> Any? {

   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> {
            return WorkSpecDao_Impl.n(
               this.viewModel as WorkSpecDao_Impl,
               this.dialogViewModel as SQLiteConnection,
               p1 as ArrayMap<String, ArrayList<String>>
            )
         }
         else -> {
            val speechViewModel = this.viewModel as SpeechAndSoundPacksViewModel
            val elbeNiaViewModel = this.dialogViewModel as ElbeNiaViewModel
            val packs = p1 as SoundPacks
            if (speechViewModel.confirmationPacks().contains(packs)) {
               // This branch only prepares the pack; unlike the dialog branch it does not call
               // show().
               elbeNiaViewModel.prepare(packs, ViewModelAction(speechViewModel, 1))
            } else if (speechViewModel.dialogPacks().contains(packs)) {
               elbeNiaViewModel.prepare(packs, ih_2(speechViewModel, 4))
               elbeNiaViewModel.show()
            } else if (speechViewModel.selectablePacks().contains(packs)) {
               val preference = PreferenceKeys.NAVIGATION_SOUND_PACK
               val context = speechViewModel.context
               // Only stores and announces the pack when it differs from the saved one
               if (PreferenceManager.getDefaultSharedPreferences(context)
                     .getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(packs)
                  && preference.save(context, Gson().toJson(packs))
               ) {
                  // Logging and the preview sound run only when save returned true.
                  AnalyticsLogger.logEvent(context, "elbenia_selected", Pair("navigation instructions", packs.value))
                  val navigationInstructionSound: SoundFiles? = packs.navigationInstructionSound
                  // A pack with its own instruction sound plays that file; a pack without one
                  // speaks the default text resource instead.
                  if (navigationInstructionSound != null) {
                     val fileName = navigationInstructionSound.fileName
                     AppAudioManager.getInstance(context)
                        .play(AppAudioManager.AudioItem(fileName, null, true, null, 44))
                  } else {
                     val string = context.getString(R.string.default_elbenia_navigation_instuction_tts)
                     AppAudioManager.getInstance(context)
                        .play(AppAudioManager.AudioItem(null, string, false, null, 42))
                  }
               }
            }
            // Runs after every pack choice, including a pack in no set or one equal to the saved
            // value.
            speechViewModel.refresh()
            return Unit
         }
      }
   }
}
