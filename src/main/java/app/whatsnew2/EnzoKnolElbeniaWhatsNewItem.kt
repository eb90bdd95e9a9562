/*
 * Decides whether to offer a what's-new screen for the ENZO_KNOL sound pack and shows a buy dialog
 * for it. The decision combines a local shown flag, a backend flag read through a Hilt entry
 * point, and the purchased sound packs stored as JSON in default shared preferences. Showing the
 * screen or calling initialize sets the shown flag, so later availability checks return false.
 */
package app.whatsnew2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import app.dialog6.ElbeNiaBuyDialog
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import nl.talririx.models.enums.SoundPacks

class EnzoKnolElbeniaWhatsNewItem : WhatsNewBaseScreen() {

    override fun isAvailable(context: Application): Boolean {
        val purchasedKey = PreferenceKeys.soundPacksPurchased
        // When nothing is stored, the key's default value is serialized to JSON, so parsing works
        // the same way for both paths.
        val purchasedSoundpacks = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(purchasedKey.key, Gson().toJson(purchasedKey.defaultValue))
        // Malformed JSON, or JSON that parses to null, counts as no purchased packs.
        val soundpacks = try {
            val type = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
            Gson().fromJson<ArrayList<SoundPacks>>(purchasedSoundpacks, type) ?: ArrayList()
        } catch (ex: Exception) {
            ArrayList<SoundPacks>()
        }

        val preferencesStore = EntryPointAccessors.fromApplication(context, EventSource::class.java).flow
        // runBlocking holds the calling thread until the backend flag has been read.
        val enzoKnolEnabledOnBackend = runBlocking(EmptyCoroutineContext) {
            preferencesStore.enzoKnolEnabled.get()
        }
        // Available only when all three hold: not yet shown, enabled on the backend, and the pack
        // not already bought.
        return !PreferenceKeys.enzoKnolWhatsNewShown.getBoolean(context) &&
                enzoKnolEnabledOnBackend &&
                !soundpacks.contains(SoundPacks.ENZO_KNOL)
    }

    override fun show(activity: Activity, manager: FragmentManager) {
        super.show(activity, manager)

        // The flag is set before the dialog opens, so the screen counts as shown even if the
        // dialog is dismissed at once.
        PreferenceKeys.enzoKnolWhatsNewShown.putBoolean(activity, true)

        val newElbeNia = SoundPacks.ENZO_KNOL
        val dialog = ElbeNiaBuyDialog()
        val bundle = Bundle()
        // These argument keys and values are what the buy dialog receives.
        bundle.putSerializable("ARGS_ELBENIA", newElbeNia)
        bundle.putBoolean("ARGS_PLAY_SOUND", true)
        bundle.putBoolean("ARGS_RESET_ORIENTATION", true)
        dialog.arguments = bundle
        dialog.show(manager, "EnzoKnolElbenia")
    }

    override val id: String
        get() = "EnzoKnolElbenia"

    /**
     * Marks the screen as seen without displaying anything.
     */
    override fun initialize(context: Context) {
        PreferenceKeys.enzoKnolWhatsNewShown.putBoolean(context, true)
    }
}
