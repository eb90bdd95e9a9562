/*
 * Base activity for LauncherActivity that injects it once. The constructor registers a
 * LauncherContextListener, and inject() hands the activity to the component cast as
 * LauncherCallback.
 */
package nl.talririx.launcher.presentation;

import app.launcher.routing.LauncherCallback;
import app.launcher.routing.LauncherContextListener;

import nl.talririx.controllers.activities.base.BaseActivity;

public abstract class Hilt_LauncherActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_LauncherActivity() {
    super();
    addOnContextAvailableListener(new LauncherContextListener(this));
  }

  @Override
  public final void inject() {
    // Repeat calls return early, so onReady receives this activity at most once.
    if (injected) {
      return;
    }
    injected = true;
    ((LauncherCallback) generatedComponent()).onReady((LauncherActivity) this);
  }
}
