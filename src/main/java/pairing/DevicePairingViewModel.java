/*
 * View model whose only state is the PreferencesStore supplied through its @Inject constructor; it
 * declares no methods of its own.
 */
package pairing;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.settings2.PreferencesStore;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class DevicePairingViewModel extends ViewModel {
  public final PreferencesStore repository;
  
  @Inject
  public DevicePairingViewModel(PreferencesStore paramPreferencesStore) {
    this.repository = paramPreferencesStore;
  }
}
