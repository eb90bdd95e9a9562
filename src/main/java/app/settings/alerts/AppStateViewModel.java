package app.settings.alerts;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.progress.PrefKeys;

import flow.transform.k1_2;
import flow.transform.y1_2;
import flow.transform.z1_2;

import javax.inject.Inject;

/**
 * Exposes the stored achievement notifications preference as state.
 */
@StabilityInferred(parameters = 0)
public final class AppStateViewModel extends ViewModel {

    public final Application application;

    public final y1_2 mutableState;

    public final k1_2 state;

    @Inject
    public AppStateViewModel(Application application) {
        this.application = application;
        // The preference is read once, here. Nothing in this class updates mutableState
        // afterwards.
        this.mutableState = z1_2.a(PrefKeys.achievementNotificationsEnabled.get(application));
        this.state = cd.i_2.a(this.mutableState);
    }
}
