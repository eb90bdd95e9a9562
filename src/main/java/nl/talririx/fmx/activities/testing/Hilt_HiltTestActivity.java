/*
 * Base activity wiring Hilt dependency injection into an AppCompatActivity. The component manager
 * is created lazily and shared by componentManager() and generatedComponent(). onCreate fetches
 * the saved-state handle holder, and onDestroy clears it. The view-model factory is wrapped so
 * that Hilt can supply view models.
 */
package nl.talririx.fmx.activities.testing;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.talvera.onboarding.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HiltTestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a fully built manager published under componentLock is visible to other threads
   * without taking the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public SavedStateHandleHolder viewModelComponent;

  public Hilt_HiltTestActivity() {
    super();
    addOnContextAvailableListener(new ContextAvailableListener(this, 1));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can provide injected view models and fall back to the
    // default otherwise.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.viewModelComponent = getComponentManager().getSavedStateHandleHolder();
    // An invalid holder gets the default creation extras so that view models can still build a
    // SavedStateHandle.
    if (this.viewModelComponent.isInvalid()) {
      this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Guards against onDestroy running without onCreate having stored the holder.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }

  /**
   * Double-checked locking: the unlocked check keeps the common path cheap, and the locked check
   * stops two threads from each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
