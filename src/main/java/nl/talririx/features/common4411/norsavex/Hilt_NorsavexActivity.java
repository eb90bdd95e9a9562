package nl.talririx.features.common4411.norsavex;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import b9.a_2;
import b9.g_2;

import e9.b;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import app.norsavex.ui.NorsavexContextListener;

public abstract class Hilt_NorsavexActivity extends BaseComponentActivity implements b {
  public g_2 injectionHelper;

  public volatile a_2 componentManager;

  public final Object injectionLock = new Object();

  public boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before the context becomes
   * available during onCreate.
   */
  public Hilt_NorsavexActivity() {
    addOnContextAvailableListener(new NorsavexContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first so the context listener has fired before componentManager() is
    // used.
    super.onCreate(savedInstanceState);
    injectionHelper = componentManager().b();
    if (injectionHelper.a()) {
      injectionHelper.b(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The helper is null if onCreate never assigned it.
    g_2 helper = injectionHelper;
    if (helper != null) {
      helper.a = null;
    }
  }

  /**
   * Double-checked locking: volatile plus the second null check under injectionLock create exactly
   * one a_2 and publish it fully built.
   */
  public final a_2 componentManager() {
    if (componentManager == null) {
      synchronized (injectionLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager;
  }
}
