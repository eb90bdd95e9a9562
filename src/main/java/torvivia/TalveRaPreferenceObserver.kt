package torvivia

import androidx.preference.PreferenceManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import nl.talririx.features.talvera.main.TalveRaMainViewModel

class TalveRaPreferenceObserver(private val viewModel: TalveRaMainViewModel) {

  /**
   * The listener stays registered for as long as the producer runs. awaitClose suspends until the
   * channel closes, then unregisters it.
   */
  suspend fun ProducerScope<String>.observe() {
    val listener = PreferenceChangeListener(this)
    val preferences = PreferenceManager.getDefaultSharedPreferences(viewModel.context)
    preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
  }
}
