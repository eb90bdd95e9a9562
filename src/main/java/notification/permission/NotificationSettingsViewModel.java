package notification.permission;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.injection.RepositoryHolder;
import flow.transform.FlowCombiner;
import kotlinx.coroutines.flow.StateFlow;
import flow.transform.SyncPolicy;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class NotificationSettingsViewModel extends ViewModel {

   public final StateFlow uiState;

   @Inject
   public NotificationSettingsViewModel(RepositoryHolder repositoryHolder) {
      // uiState holds false until the settings flow emits. Its collection is tied to
      // viewModelScope, so it lasts as long as this view model.
      this.uiState = FlowCombiner.stateIn(repositoryHolder.repository.notificationSettings.observe(), ViewModelKt.getViewModelScope(this), SyncPolicy.Companion.create(3), Boolean.FALSE);
   }
}
