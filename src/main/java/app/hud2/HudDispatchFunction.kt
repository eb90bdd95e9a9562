/*
 * Dispatches one-argument callbacks by kind. Kind 0 switches the HUD speed sign images against
 * their speed texts. Kind 1 sets the settings banner. Kind 2 stores and publishes a speech
 * commands state parsed from text. Other kinds remove an entry from a map.
 */
package app.hud2

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.core.coroutines.ViewUtils.setVisible
import app.databinding.HudBinding
import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import app.progress.PrefKeys
import settings.SettingsViewModel
import composables.settings.sound.SoundViewModel

class HudDispatchFunction(
  val target: Any,
  val kind: Int
) : (Any?) -> Any? {

  /**
   * Every kind returns Unit. Any kind above 2 needs a Map target and removes arg1 from it.
   */
  override fun invoke(arg1: Any?): Any? {
    when (kind) {
      0 -> {
        val activity: BaseViewBindingActivity<HudBinding> = target as HUDActivity
        val avgSpeedCheckShown = arg1 as Boolean?

        val binding = activity.binding
        val maxSpeedBinding = binding.maxSpeed
        val speedSignBinding = binding.speedSign

        // A null argument leaves all four views as they are. True shows both sign images and hides
        // the secondary and max speed texts; false does the reverse.
        if (avgSpeedCheckShown != null) {
          setVisible(speedSignBinding.signImage, avgSpeedCheckShown, false)
          setVisible(maxSpeedBinding.signImage, avgSpeedCheckShown, false)
          setVisible(
              speedSignBinding.secondarySpeedText, !avgSpeedCheckShown, false)
          setVisible(maxSpeedBinding.maxSpeedText, !avgSpeedCheckShown, false)
        }
      }

      1 -> (target as SettingsViewModel).setBannerVisible(arg1 as Boolean)

      2 -> {
        val viewModel = target as SoundViewModel
        val text = arg1 as String

        val state = SpeechCommandsState.fromText(viewModel.application, text)
        val currState = PrefKeys.fmSpeechCommandState

        val json = Gson()
        val preferences = PreferenceManager.getDefaultSharedPreferences(viewModel.application)
        // When nothing is stored yet, the default value's JSON stands in, so the preference is
        // written only when the new state's JSON differs from what a read would return.
        val prefState = preferences.getString(currState.key, json.toJson(currState.defaultValue))
        val newPrefState = json.toJson(state)

        if (prefState != newPrefState) {
          currState.putString(viewModel.application, json.toJson(state))
        }

        // The live state is set on every call, even when the stored preference was already equal.
        viewModel.speechCommandsState.value = state
      }

      // SceneSetupNavEntryDecorator's onPop lambda: drops the popped key from its map.
      else -> (target as MutableMap<Any?, Any?>).remove(arg1)
    }

    return Unit
  }
}
