/*
 * View model that exposes the stored notification setting as a StateFlow for the UI to collect.
 */
package notification.permission;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.injection.RepositoryHolder;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class NotificationSettingsViewModel extends ViewModel {

   public final StateFlow<Boolean> uiState;

   @Inject
   public NotificationSettingsViewModel(RepositoryHolder repositoryHolder) {
      // stateIn shares the repository flow in the view model's scope. Sharing starts with the
      // first subscriber and stops as soon as the last one leaves, because the stop timeout
      // defaults to zero. The flow reads FALSE until the first stored value arrives.
      this.uiState = FlowKt.stateIn(repositoryHolder.repository.notificationSettings.observe(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 3, null), Boolean.FALSE);
   }
}
