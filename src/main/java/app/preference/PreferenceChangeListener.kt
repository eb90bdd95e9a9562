/*
 * Recomputes the shared enable flags of PreferenceRepositoryService through the service's
 * ContextGuard whenever a watched shared preference changes; any key outside the two branches,
 * null included, changes nothing.
 */
package app.preference

import android.content.SharedPreferences
import app.settings5.PreferenceKeys
import app.settings5.PreferenceKeys as SettingKeys

class PreferenceChangeListener(private val service: PreferenceRepositoryService) : SharedPreferences.OnSharedPreferenceChangeListener {
   override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
      val context = service.context
      val repositoryService = service
      when (key) {
         PreferenceKeys.enzoKnolWhatsNewShown.key,
         PreferenceKeys.userUpdatedToVersion.key,
         SettingKeys.proSubscriptionActive.key,
         PreferenceKeys.liveBuildVersion.key -> {
            // Both flags live in the service's companion object, so every collector sees the new
            // value, and assigning an equal value emits nothing.
            PreferenceRepositoryService.enabledState.value = repositoryService.preferenceChecker.allows(context)
         }
         SettingKeys.proSubscriptionTier.key -> {
            PreferenceRepositoryService.secondaryEnabledState.value = repositoryService.preferenceChecker.denies(context)
         }
      }
   }
}
