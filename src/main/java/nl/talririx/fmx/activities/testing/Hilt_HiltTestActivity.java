package nl.talririx.fmx.activities.testing;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import b9.a_2;
import b9.g_2;

import callbacks.ContextAvailableCallback;

import e9.b;

public abstract class Hilt_HiltTestActivity extends AppCompatActivity implements b {
  /**
   * Volatile so that, under double-checked locking, other threads see a fully constructed manager.
   */
  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public g_2 viewModelComponent;

  public Hilt_HiltTestActivity() {
    super();
    addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.viewModelComponent = getComponentManager().b();
    if (this.viewModelComponent.a()) {
      this.viewModelComponent.b(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      // The null check covers a destroy that happens before onCreate assigned the field.
      viewModelComponent.a = null;
    }
  }

  /**
   * Created lazily exactly once. Only the first calls take componentLock, and later calls return
   * the cached manager.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager;
  }
}
