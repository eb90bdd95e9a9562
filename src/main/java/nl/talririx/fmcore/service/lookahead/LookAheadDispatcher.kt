/*
 * Routes a single-argument callback to one of five actions picked by the opcode fixed at
 * construction. The actions are: passing a location to EventsAheadService, pruning a daily
 * counter's preferences, toggling the HUD detail panel, toggling a settings banner, or switching
 * audio ducking. Opcode 0 returns the service's result, opcode 1 returns null, and the rest return
 * Unit.
 */
package nl.talririx.fmcore.service.lookahead

import android.location.Location
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.core.coroutines.ViewUtils
import composables.settings.sound.SoundViewModel
import app.databinding.HudBinding
import java.util.Collections
import kotlinx.coroutines.launch
import nl.talririx.features.hud.views.activities.HUDActivity
import settings.SettingsViewModel
import storage.DailyCountStore

/**
 * Single-argument callback whose behaviour is selected by [opcode].
 */
@Suppress("UNCHECKED_CAST")
internal class LookAheadDispatcher(
    private val target: Any,
    private val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? =
        when (opcode) {
            0 -> EventsAheadService.onLocationWithoutPolyline(target as EventsAheadService, arg1 as Location)
            // Example: with two set preferences {today, yesterday} and {yesterday}, the first
            // becomes {today}, the second is removed, and the count key is set to 1.
            1 -> {
                val store = target as DailyCountStore
                val preferences = arg1 as MutablePreferences
                val countKey = DailyCountStore.COUNT_KEY
                var count = 0L
                // Keep only today's entry in every set preference and count the sets that still have one.
                for ((key, value) in preferences.asMap()) {
                    if (value is Set<*>) {
                        val today = store.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // The unchecked cast lets a key of unknown element type be written
                            // back with a Set<String> value.
                            preferences[key as Preferences.Key<Set<String>>] =
                                Collections.unmodifiableSet(hashSetOf(today))
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // When no set keeps today's entry, the count entry is deleted rather than stored
                // as zero.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = count
                }
                null
            }
            2 -> {
                val activity = target as HUDActivity
                val visible = arg1 as Boolean
                val binding = activity.binding
                // All three detail panel views follow one shared visibility flag.
                ViewUtils.setVisible(binding.detailPanel.iconImage, visible, false)
                ViewUtils.setVisible(binding.detailPanel.labelText, visible, false)
                ViewUtils.setVisible(binding.detailPanel.titleText, visible, false)
                Unit
            }
            3 -> {
                (target as SettingsViewModel).setBannerVisible(arg1 as Boolean)
                Unit
            }
            else -> {
                val viewModel = target as SoundViewModel
                val enabled = arg1 as Boolean
                // The setting is applied in a coroutine on the view model's scope, so invoke
                // returns before it finishes, and the work is cancelled if that scope is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.setAudioDucking(enabled)
                }
                Unit
            }
        }
}
