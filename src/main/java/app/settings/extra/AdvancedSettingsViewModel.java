/*
 * Gives its screen the injected PreferencesStore through a public field. The ViewModel adds no
 * behavior of its own.
 */
package app.settings.extra;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.settings2.PreferencesStore;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class AdvancedSettingsViewModel extends ViewModel {
    public final PreferencesStore dataSource;

    @Inject
    public AdvancedSettingsViewModel(PreferencesStore dataSource) {
        this.dataSource = dataSource;
    }
}
