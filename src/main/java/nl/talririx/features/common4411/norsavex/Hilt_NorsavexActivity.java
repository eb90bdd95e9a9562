/*
 * Base for an activity that gets its injection component from an ActivityComponentManager, created
 * on first use and reused afterwards. generatedComponent and the ViewModel factory both go through
 * that manager. The constructor registers a listener for when a context becomes available. The
 * saved-state holder is obtained in onCreate and released in onDestroy.
 */
package nl.talririx.features.common4411.norsavex;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import app.norsavex.ui.NorsavexContextListener;

public abstract class Hilt_NorsavexActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder injectionHelper;

  public volatile ActivityComponentManager componentManager;

  public final Object injectionLock = new Object();

  public boolean injected = false;

  public Hilt_NorsavexActivity() {
    addOnContextAvailableListener(new NorsavexContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory goes to Hilt's DefaultViewModelFactories, which returns the factory
    // this activity's ViewModels use.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This call may be what first builds the component manager. Extras are set only when the
    // holder is invalid.
    injectionHelper = componentManager().getSavedStateHandleHolder();
    if (injectionHelper.isInvalid()) {
      injectionHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder helper = injectionHelper;
    // Stays null when onCreate did not assign the holder.
    if (helper != null) {
      helper.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // The volatile field allows a lock-free fast path once the manager is set. Rechecking under
    // the lock ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (injectionLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
