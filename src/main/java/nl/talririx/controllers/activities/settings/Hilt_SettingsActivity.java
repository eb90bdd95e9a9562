/*
 * Base of the settings activity that wires it into Hilt. A component manager, built on first use,
 * supplies the activity's component and its saved-state holder. View models come from Hilt's
 * activity factory wrapping the default factory, and the constructor registers a context-available
 * listener. onCreate fetches the holder only after super.onCreate, and onDestroy clears it.
 */
package nl.talririx.controllers.activities.settings;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import settings.compose.SettingsActivityContextListener;

public abstract class Hilt_SettingsActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public Hilt_SettingsActivity() {
        super();
        addOnContextAvailableListener(new SettingsActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on lock, with the volatile field, so threads racing here create
        // only one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default view-model creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if onCreate never got as far as fetching it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
