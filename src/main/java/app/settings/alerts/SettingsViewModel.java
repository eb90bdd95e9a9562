package app.settings.alerts;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.settings5.PreferenceKeys;

import flow.transform.k1_2;
import flow.transform.y1_2;
import flow.transform.z1_2;

import javax.inject.Inject;

/**
 * Holds the after-the-trip notification preference. It is read at construction, and this class
 * never rereads it.
 */
@StabilityInferred(parameters = 0)
public final class SettingsViewModel extends ViewModel {

    public final Application application;

    public final y1_2 mutableState;

    public final k1_2 state;

    @Inject
    public SettingsViewModel(Application application) {
        this.application = application;
        this.mutableState = z1_2.a(PreferenceKeys.talveRaNotificationAfterTheTrip.get(application));
        this.state = cd.i_2.a(this.mutableState);
    }
}
