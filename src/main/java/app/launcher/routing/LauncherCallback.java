/*
 * Callback interface whose single method receives a LauncherActivity.
 */
package app.launcher.routing;

import nl.talririx.launcher.presentation.LauncherActivity;

public interface LauncherCallback {
    void onReady(LauncherActivity launcherActivity);
}
