/*
 * Exposes changes to the default shared preferences as a cold Flow. Each collection registers a
 * PreferenceChangeListener built on its producer scope, and that listener stays registered until
 * the collector stops.
 */
package torvivia

import androidx.preference.PreferenceManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import nl.talririx.features.talvera.main.TalveRaViewModel

class TalveRaPreferenceObserver(private val viewModel: TalveRaViewModel) {

  /** Each preference change while collected, as the (preferences, key) pair the listener sends. */
  val flow: Flow<String> = callbackFlow { observe() }

  suspend fun ProducerScope<String>.observe() {
    val listener = PreferenceChangeListener(this)
    val preferences = PreferenceManager.getDefaultSharedPreferences(viewModel.application)
    preferences.registerOnSharedPreferenceChangeListener(listener)
    // awaitClose suspends to keep the flow open, and its block unregisters the listener, so a
    // cancelled collector leaves no listener behind.
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
  }
}
