/*
 * Holds the injected Application, PreferencesStore and AppComponent as final fields and adds no
 * behavior. The field named preferences holds the AppComponent, and the field named repository
 * holds the PreferencesStore.
 */
package settings;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.settings2.PreferencesStore;

import app.avatar.badge.AppComponent;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class AppViewModel extends ViewModel {
    public final Application application;
    public final PreferencesStore repository;
    public final AppComponent preferences;

    @Inject
    public AppViewModel(Application application, PreferencesStore repository, AppComponent preferences) {
        this.application = application;
        this.repository = repository;
        this.preferences = preferences;
    }
}
