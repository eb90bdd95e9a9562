package exit;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ServiceLocatorKt;
import app.exitpopup.ExitPopupController;

import config.AppConfiguration;

import flow.transform.FlowCombiner;
import flow.transform.ObservableState;
import flow.transform.ReportStrategy;

import javax.inject.Inject;

/**
 * View model for the exit popup. It exposes the "exit popup" setting as state that lives as long
 * as the view model scope.
 */
@StabilityInferred(parameters = 0)
public final class ExitViewModel extends ViewModel {

    public final ExitPopupController deps;
    public final ObservableState uiState;
    public final AppConfiguration appConfig;

    @Inject
    public ExitViewModel(ExitPopupController deps) {
        this.deps = deps;
        // The state starts as false until the setting flow emits, so the first frame always sees
        // false.
        this.uiState = FlowCombiner.stateIn(deps.settings.exitPopupSetting.observe(), ViewModelKt.getViewModelScope(this), ReportStrategy.SyncPolicy.of(2), Boolean.FALSE);
        Context appContext = deps.analytics.context;
        // The configuration is read once, at construction, from the context held by the analytics
        // dependency. Later changes are not picked up here.
        this.appConfig = ServiceLocatorKt.getConfigurationManager().get(appContext);

    }

}
