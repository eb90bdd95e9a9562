/*
 * Holds the state of the speech and sound pack settings. Each value sits in its own flow, read
 * from shared preferences when the view model is built. The flows are combined into one UI state
 * that the screen observes. Toggles write the opposite boolean back to preferences and then call
 * refreshState. refreshState reads every preference again and pushes the results into the flows,
 * which drive a new UI state.
 */
package composables.settings.sound

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.models.enums.SoundPacks
import javax.inject.Inject

/**
 * Constructor-injected; all preference reads go through the application context, so the default
 * shared preferences are the single store behind every flow here.
 */
class SpeechAndSoundPacksViewModel
@Inject
constructor(
    val application: Application,
) : ViewModel() {
    // Snapshot consumed by the screen; the defaults apply only where a caller builds it without
    // arguments, since the view model always passes every field.
    data class SpeechAndSoundPacksUIState(
        val spokenWarningsEnabled: Boolean = true,
        val spokenNavigationInstructions: Boolean = true,
        val purchasableSoundPacks: Set<SoundPacks> = emptySet(),
        val soundPacksToDownload: Set<SoundPacks> = emptySet(),
        val purchasedSoundPacks: Set<SoundPacks> = emptySet(),
        val selectedNavigationElbeNia: SoundPacks = SoundPacks.DEFAULT,
        val selectedWarningsSoundPacks: SoundPacks = SoundPacks.DEFAULT,
    ) {
        /** The pack chosen for spoken warnings, under the name the warnings' pack list reads. */
        val selectedWarningsElbeNia: SoundPacks get() = selectedWarningsSoundPacks
    }

    // Each source flow below is seeded at construction and changes only in refreshState.
    private val spokenWarningsEnabledState: MutableStateFlow<Boolean> =
        MutableStateFlow(
            PreferenceKeys.enableCustomSpokenWarnings.getBoolean(application),
        )

    private val spokenNavigationEnabledState: MutableStateFlow<Boolean> =
        MutableStateFlow(
            PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(
                application,
            ),
        )

    private val purchasableSoundPacksState: MutableStateFlow<Set<SoundPacks>> =
        MutableStateFlow(
            computePurchasableSoundPacks(),
        )

    private val soundPacksToDownloadState: MutableStateFlow<Set<SoundPacks>> =
        MutableStateFlow(
            loadSoundPacksToDownload(),
        )

    private val purchasedSoundPacksState: MutableStateFlow<Set<SoundPacks>> =
        MutableStateFlow(
            loadPurchasedSoundPacks().toSet(),
        )

    private val navigationElbeNiaState: MutableStateFlow<SoundPacks> =
        MutableStateFlow(loadNavigationElbeNia())

    private val warningsElbeNiaState: MutableStateFlow<SoundPacks> =
        MutableStateFlow(loadWarningsElbeNia())

    // This property is declared after the seven source flows because Kotlin runs property
    // initializers in order. Placed earlier, reading their values here would hit uninitialized
    // fields.
    val uiState: StateFlow<SpeechAndSoundPacksUIState> =
        MutableStateFlow(
            SpeechAndSoundPacksUIState(
                spokenWarningsEnabledState.value,
                spokenNavigationEnabledState.value,
                purchasableSoundPacksState.value,
                soundPacksToDownloadState.value,
                purchasedSoundPacksState.value.toSet(),
                navigationElbeNiaState.value,
                warningsElbeNiaState.value,
            ),
        ).let { lastUIStateFlow ->
            combine(
                spokenWarningsEnabledState,
                spokenNavigationEnabledState,
                navigationElbeNiaState,
                warningsElbeNiaState,
                purchasableSoundPacksState,
                soundPacksToDownloadState,
                purchasedSoundPacksState,
                lastUIStateFlow,
            ) { values ->
                // The last flow holds the previous UI state, the others are its fields in order
                val lastUIState = values.last() as SpeechAndSoundPacksUIState
                // The indices follow the order of the combine arguments, not the constructor
                // order. So index 2 is the navigation pack and index 3 the warnings pack.
                // Reordering the arguments requires updating these indices. Every field is
                // overwritten, so the result depends only on the seven source flows.
                lastUIState.copy(
                    spokenWarningsEnabled = values[0] as Boolean,
                    spokenNavigationInstructions = values[1] as Boolean,
                    selectedNavigationElbeNia = values[2] as SoundPacks,
                    selectedWarningsSoundPacks = values[3] as SoundPacks,
                    purchasableSoundPacks = values[4] as Set<SoundPacks>,
                    soundPacksToDownload = values[5] as Set<SoundPacks>,
                    purchasedSoundPacks = values[6] as Set<SoundPacks>,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                initialValue = lastUIStateFlow.value,
            )
        }

    // Gives the packs that are owned but not yet on the device. For example, purchased {X, Y} with
    // available {X} yields {Y}.
    fun loadSoundPacksToDownload(): Set<SoundPacks> {
        val purchasedSounds = loadPurchasedSoundPacks().toSet()
        val availableSounds =
            PreferenceManager
                .getDefaultSharedPreferences(application)
                .let { sharedPreferences ->
                    val prefKey = PreferenceKeys.soundPacksAvailable
                    // An absent key falls back to the preference default, serialized to JSON so it
                    // can be parsed the same way as a stored value.
                    val jsonString =
                        sharedPreferences.getString(prefKey.key, Gson().toJson(prefKey.defaultValue))
                    try {
                        // The runtime type ArrayList<SoundPacks> is built explicitly so Gson
                        // deserializes enum entries rather than plain strings.
                        val type = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
                        // A stored JSON null makes Gson return null, which becomes an empty list.
                        Gson().fromJson<ArrayList<SoundPacks>?>(jsonString, type) ?: arrayListOf()
                    } catch (e: Exception) {
                        // Unparseable JSON counts as nothing available, so every purchased pack
                        // would then be listed for download.
                        arrayListOf<SoundPacks>()
                    }
                }
        // Purchased packs that are not available on the device yet
        return purchasedSounds - availableSounds.toSet()
    }

    // Every enum entry that is not in the purchased list; with nothing purchased, this is all of
    // SoundPacks.
    fun computePurchasableSoundPacks(): Set<SoundPacks> =
        SoundPacks.values().toSet() - loadPurchasedSoundPacks().toSet()

    // Duplicates in the stored list survive here; callers turn the result into a set before
    // comparing or storing it.
    fun loadPurchasedSoundPacks(): ArrayList<SoundPacks> =
        PreferenceManager
            .getDefaultSharedPreferences(application)
            .let { sharedPreferences ->
                val prefKey = PreferenceKeys.soundPacksPurchased
                val jsonString =
                    sharedPreferences.getString(prefKey.key, Gson().toJson(prefKey.defaultValue))
                try {
                    val type = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
                    Gson().fromJson<ArrayList<SoundPacks>?>(jsonString, type) ?: arrayListOf()
                } catch (e: Exception) {
                    arrayListOf()
                }
            }

    // The stored value is the JSON form of a single enum entry; with no stored value, the
    // serialized default is parsed back to the default entry.
    private fun loadNavigationElbeNia(): SoundPacks {
        val prefKey = PreferenceKeys.navigationInstructionElbeNia
        return Gson().fromJson(
            PreferenceManager
                .getDefaultSharedPreferences(application)
                .getString(prefKey.key, Gson().toJson(prefKey.defaultValue)),
            SoundPacks::class.java,
        )
    }

    private fun loadWarningsElbeNia(): SoundPacks {
        val prefKey = PreferenceKeys.spokenWarningsElbeNia
        return Gson().fromJson(
            PreferenceManager
                .getDefaultSharedPreferences(application)
                .getString(prefKey.key, Gson().toJson(prefKey.defaultValue)),
            SoundPacks::class.java,
        )
    }

    // Each assignment updates one flow on its own, so observers may see intermediate UI states
    // between the lines. A StateFlow emits only when the new value differs from the current one.
    fun refreshState() {
        spokenWarningsEnabledState.value =
            PreferenceKeys.enableCustomSpokenWarnings.getBoolean(application)
        spokenNavigationEnabledState.value =
            PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(application)
        navigationElbeNiaState.value = loadNavigationElbeNia()
        warningsElbeNiaState.value = loadWarningsElbeNia()
        purchasableSoundPacksState.value = computePurchasableSoundPacks()
        soundPacksToDownloadState.value = loadSoundPacksToDownload()
        purchasedSoundPacksState.value = loadPurchasedSoundPacks().toSet()
    }

    /** Switches the custom spoken navigation instructions on or off and reads the state again. */
    fun toggleSpokenNavigationInstructions() {
        PreferenceKeys.enableCustomSpokenNavigationInstructions.set(
            application,
            !PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(application),
        )
        // The flows change only here, so without this call the written preference would not reach
        // uiState.
        refreshState()
    }

    /** Switches the custom spoken warnings on or off and reads the state again. */
    fun toggleSpokenWarnings() {
        PreferenceKeys.enableCustomSpokenWarnings.set(
            application,
            !PreferenceKeys.enableCustomSpokenWarnings.getBoolean(application),
        )
        // Reads the flipped preference back into spokenWarningsEnabledState, along with every
        // other value.
        refreshState()
    }
}
