/*
 * Dispatches one argument by kind to five bodies: a WorkSpecDao_Impl call keyed by a string,
 * writing a string into a Compose MutableState, switching night mode on an image view, reacting to
 * a changed user country on the HUD, and saving a sound level. The country body compares the value
 * against the view model's stored country, so a repeated value does nothing. It then picks at most
 * one message resource from the UserCountries support checks and shows it. The sound body writes
 * the float to default shared preferences before rebuilding the UI state.
 */
package androidx.work.impl.model

import androidx.compose.runtime.MutableState
import androidx.preference.PreferenceManager
import androidx.sqlite.SQLiteConnection
import entries.ReportEntry
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.preferences.AppPreference
import nl.talririx.views.nightmode.NightmodeCircleImageView
import app.settings5.AppPreferences
import rge.tech.usuarios.R
import composables.settings.sound.SoundViewModel

// Several callbacks share this class; [kind] picks the body that runs.
class q0(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkSpecDao_Impl.r(target as String, p1 as SQLiteConnection)
         1 -> {
            val state = target as MutableState<String>
            val s = p1 as String
            state.value = s
            return Unit
         }
         2 -> {
            val view = target as NightmodeCircleImageView
            val booleanValue = p1 as Boolean
            view.setNightmode(booleanValue)
            return Unit
         }
         3 -> {
            val activity = target as HUDActivity
            val intValue = p1 as Int
            val viewModel = activity.viewModel
            // An equal country leaves the state untouched and shows nothing; only a changed value
            // is stored and can raise a message.
            if (viewModel.userCountry != intValue) {
               viewModel.userCountry = intValue
               // Stays null for fully supported countries and for any support mix no branch below
               // matches, in which case no message is shown.
               var number: Int? = null
               if (!UserCountries.isFullySupported(intValue)) {
                  // Code 37 is tested first, so it gets the short not-compatible text whatever
                  // features it supports.
                  if (37 == intValue) {
                     number = R.string.fm_not_compatible_country_short
                  } else if (UserCountries.isSpeedCamsSupported(intValue)
                     && UserCountries.isIncidentsSupported(intValue)
                  ) {
                     number = R.string.fm_only_speedcams_and_incidents
                  } else if (UserCountries.isAvgSpeedCheckSupported(intValue)
                     && UserCountries.isSpeedCamsSupported(intValue)
                  ) {
                     // Reached only when speed cams and incidents are not both supported, e.g. a
                     // country with average speed check and speed cams but no incidents.
                     number = R.string.fm_only_speedcam_and_avg_speedcheck
                  } else if (UserCountries.isAvgSpeedCheckSupported(intValue)
                     && !UserCountries.isSpeedCamsSupported(intValue)
                  ) {
                     // Average speed check without speed cams; incident support does not matter
                     // here.
                     number = R.string.fm_only_avg_speedcheck
                  } else if (UserCountries.isSpeedCamsSupported(intValue)) {
                     // Speed cams alone land here, e.g. no incidents and no average speed check; a
                     // country with none of the three features leaves number null.
                     number = R.string.fm_only_speedcam
                  }
               }
               if (number != null) {
                  // Every message built here uses the same colors and fixed numeric arguments;
                  // only the text resource varies.
                  viewModel.showMessage(
                     ReportEntry(number, R.color.fm_orange, R.color.fm_orange, 8000, 0, 70)
                  )
               }
            }
            return Unit
         }
         else -> {
            val soundViewModel = target as SoundViewModel
            val floatValue = p1 as Float
            val application = soundViewModel.application
            val preference: AppPreference<Float> = AppPreferences.SOUND_LEVEL
            // commit() writes synchronously and finishes before the next line, so any preference
            // read inside buildUiState sees the new level.
            PreferenceManager.getDefaultSharedPreferences(application).edit().putFloat(preference.key, floatValue)
               .commit()
            soundViewModel.uiState.value = soundViewModel.buildUiState()
            return Unit
         }
      }
   }
}
