// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): listener told when navigation starts or stops running.
package org.maplibre.navigation.android.navigation.v5.navigation;

public interface NavigationEventListener {
    void onRunning(boolean running);
}
