/*
 * Base activity that wires Hilt injection into BaseComponentActivity. The constructor registers a
 * ContextListener, and componentManager is created lazily once per activity to back
 * generatedComponent. The default ViewModel factory is routed through Hilt. onCreate obtains a
 * SavedStateHandleHolder, which onDestroy clears.
 */
package nl.talririx.pro.presentation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import telvemex.ContextListener;

public abstract class Hilt_TelveMexActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
  public final Object lock = new Object();

  /**
   * Declared volatile so the double-checked lock in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHolder;

  public Hilt_TelveMexActivity() {
    super();
    // Registered in the constructor so it is in place before the activity's context becomes
    // available.
    addOnContextAvailableListener(new ContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check skips locking once the manager exists, and the second check, under the lock,
    // stops two threads from each building one.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels are created through Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHolder = getComponentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid, so a holder that is already
    // valid keeps its state.
    if (savedStateHolder.isInvalid()) {
      savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Copied to a local and null-checked because the field is only assigned in onCreate.
    SavedStateHandleHolder holder = this.savedStateHolder;
    if (holder != null) {
      // Release the reference back to this activity
      holder.clear();
    }
  }
}
