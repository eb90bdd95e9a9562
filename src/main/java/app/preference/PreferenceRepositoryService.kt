/*
 * Background service that keeps two global flags equal to the ContextGuard's allows and denies
 * results. They are recomputed on start, whenever a watched default shared preference changes
 * through PreferenceChangeListener, and whenever the data-store boolean pref_user_has_dash emits
 * while the service's own lifecycle is started. onStart and onStop register and unregister the
 * listener and move the private LifecycleRegistry between STARTED and CREATED, which drives that
 * data-store observation.
 */
package app.preference

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.preference.PreferenceManager
import app.guard.ContextGuard
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.lifecycle.observer.FlowObserver
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.task.BaseBackgroundService
import di.components.DataComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class PreferenceRepositoryService(val context: Context) : BaseBackgroundService() {
   val preferenceChecker: ContextGuard = dagger.hilt.android.EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java).provideDataComponent()
   /**
    * Must be declared before the init block, which reads lifecycle and would otherwise see an
    * uninitialized registry.
    */
   private val lifecycleRegistry = LifecycleRegistry(this)

   init {
      val dataStore = AppDataStore.getDataStore2(context)

      FlowObserver(lifecycle, Preference(dataStore, booleanPreferencesKey("pref_user_has_dash"), false).flow(), Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) {
         refreshPreferenceStates()
      }
   }

   /**
    * Kept in a field because the default SharedPreferences hold listeners only weakly; by
    * declaration order it is initialized after the init block.
    */
   private val preferenceListener = PreferenceChangeListener(this)

   private fun refreshPreferenceStates() {
      enabledState.value = preferenceChecker.allows(context)
      secondaryEnabledState.value = preferenceChecker.denies(context)
   }

   override val lifecycle: Lifecycle get() = lifecycleRegistry
   override val name: String get() = "PreferenceRepositoryService"

   override fun onStart() {
      refreshPreferenceStates()
      PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(preferenceListener)

      // LifecycleRegistry must be changed on the main thread; reaching STARTED dispatches ON_START
      // to the observer set up in init.
      launchInScope(Dispatchers.Main) {
         lifecycleRegistry.currentState = Lifecycle.State.STARTED
      }
   }

   override fun onStop() {
      PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(preferenceListener)

      launchInScope(Dispatchers.Main) {
         lifecycleRegistry.currentState = Lifecycle.State.CREATED
      }
   }

   companion object {
      val FACTORY = PreferenceRepositoryServiceHolder(PreferenceRepositoryServiceFactory)
      val enabledState = MutableStateFlow(false)
      val secondaryEnabledState = MutableStateFlow(false)
   }

   class PreferenceRepositoryServiceHolder(instanceBlock: (Context) -> PreferenceRepositoryService) : SingletonHolder<PreferenceRepositoryService>(instanceBlock)
}
