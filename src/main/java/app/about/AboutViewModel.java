/*
 * Holds the CITS environment choice for the about screens, exposes it as a state flow and persists
 * it in preferences by enum name. The constructor restores the stored choice. setBaseUrl saves a
 * new choice, publishes it, and shows a restart dialog when an activity is given.
 */
package app.about;

import android.app.Activity;
import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.dialog4.MessageDialog;
import app.prefs.PrefKey;
import app.progress.PrefKeys;
import app.util3.CloseAppAction;
import landeto.cits.sdk.core.model.enums.CITSBaseURL;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 0)
public final class AboutViewModel extends ViewModel implements AboutScreenState {
    public final Application application;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    @Inject
    public AboutViewModel(Application application) {
        this.application = application;
        this.mutableState = StateFlowKt.MutableStateFlow(new CitsEnvState(null));
        // Both fields refer to the same flow, so a value set through either one is what
        // getCitsEnvState returns.
        this.state = this.mutableState;
        String string = PrefKeys.INSTANCE.getCitsBaseUrl().getString(application);
        // valueOf throws IllegalArgumentException if the stored text is not an exact constant
        // name, while a missing value gives a null URL.
        CITSBaseURL baseUrl = string != null ? CITSBaseURL.valueOf(string) : null;
        ((CitsEnvState) this.state.getValue()).getClass();
        this.state.setValue(new CitsEnvState(baseUrl));
    }

    public final void setBaseUrl(Activity activity, CITSBaseURL baseUrl) {
        PrefKey prefKey = PrefKeys.INSTANCE.getCitsBaseUrl();
        String name = baseUrl != null ? baseUrl.name() : null;
        prefKey.putString2(this.application, name);
        MutableStateFlow stateFlow = this.mutableState;
        ((CitsEnvState) stateFlow.getValue()).getClass();
        CitsEnvState citsEnvState = new CitsEnvState(baseUrl);
        stateFlow.getClass();
        stateFlow.setValue(citsEnvState);
        // Without an activity, the change is still saved and published, but no dialog is shown.
        if (activity != null) {
            // A changed environment only takes effect after a restart
            new MessageDialog(activity, activity.getString(R.string.common_restart), activity.getString(R.string.common_restart_msg), true, activity.getString(R.string.action_ok), activity.getString(R.string.cancel), new CloseAppAction(activity), true).show();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow<CitsEnvState> getCitsEnvState() {
        return this.state;
    }
}
