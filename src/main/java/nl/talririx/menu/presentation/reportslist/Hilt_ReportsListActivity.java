/*
 * Base for the reports list screen that prepares dependency injection for the activity: the
 * constructor adds a context-available listener, componentManager creates one
 * ActivityComponentManager on first use, and the ViewModel factory wraps the default. onCreate
 * reads the SavedStateHandleHolder from the manager and supplies default creation extras if it is
 * invalid, while onDestroy clears the holder again.
 */
package nl.talririx.menu.presentation.reportslist;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.reports.ui.ReportsListContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

public abstract class Hilt_ReportsListActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a manager only after it is
     * fully constructed.
     */
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();
    public SavedStateHandleHolder helper;

    public boolean injected = false;

    public Hilt_ReportsListActivity() {
        super();
        // Hooked up in the constructor, ahead of the activity receiving its context.
        addOnContextAvailableListener(new ReportsListContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which still creates any ViewModel that is not injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager on first use, guarded by {@code lock}.
     */
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (lock) {
                // Checked again while holding the lock, so only one manager is ever assigned.
                if ( component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        helper = componentManager().getSavedStateHandleHolder();
        // An invalid holder gets the default creation extras so ViewModels can be created from it.
        if (helper.isInvalid()) {
            helper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate never assigned the holder, so clearing is skipped.
        if(helper != null) {
            helper.clear();
        }
    }
}
