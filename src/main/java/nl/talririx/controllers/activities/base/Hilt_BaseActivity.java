/*
 * Root activity base wired to a Hilt activity component. The ActivityComponentManager is created
 * lazily on first use, and generatedComponent, onCreate and inject all go through it. onCreate
 * takes the SavedStateHandleHolder and seeds it with default creation extras when it is invalid,
 * and onDestroy clears it. inject runs at most once per instance. The constructor registers a
 * BaseActivityContextListener for when a context becomes available.
 */
package nl.talririx.controllers.activities.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base.BaseActivityContextListener;
import app.base.BaseActivityHandler;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile together with lock gives double-checked locking: concurrent first calls build a
     * single manager, and later reads skip the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public SavedStateHandleHolder lifecycleHelper;

    public boolean injected = false;

    public Hilt_BaseActivity() {
        super();
        this.addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Second check inside the lock catches a manager that another thread created while
                // this one waited.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so Hilt view models get injected dependencies, while
        // other view models fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the holder is kept in a field so onDestroy can clear it.
        lifecycleHelper = componentManager().getSavedStateHandleHolder();
        // An invalid holder has no extras yet, so the activity's default creation extras are
        // supplied for building SavedStateHandle.
        if (lifecycleHelper.isInvalid()) {
            lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached the assignment.
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    public void inject() {
        if (!injected) {
            // The cast requires the runtime class to be a BaseActivity; subclasses such as the
            // main and achievements bases replace this with their own final inject.
            injected = true;
            ((BaseActivityHandler) generatedComponent()).handle((BaseActivity) this);
        }
    }
}
