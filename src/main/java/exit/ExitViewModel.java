/*
 * View model that exposes the exit popup setting as a StateFlow and loads the app configuration
 * once at construction.
 */
package exit;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ServiceLocatorKt;
import app.exitpopup.ExitPopupController;

import config.AppConfiguration;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class ExitViewModel extends ViewModel {

    public final ExitPopupController deps;
    public final StateFlow uiState;
    public final AppConfiguration appConfig;

    @Inject
    public ExitViewModel(ExitPopupController deps) {
        this.deps = deps;
        // The setting flow is shared in the view model scope only while collectors are subscribed,
        // and uiState reads Boolean.FALSE until the first value arrives.
        this.uiState = FlowKt.stateIn(deps.settings.exitPopupSetting.observe(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), Boolean.FALSE);
        Context appContext = deps.analytics.context;
        // Looked up once, at construction, from the context held by deps.analytics.
        this.appConfig = ServiceLocatorKt.getConfigurationManager().get(appContext);

    }

}
