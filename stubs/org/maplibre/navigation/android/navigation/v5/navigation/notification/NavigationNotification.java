// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): the notification shown while navigating.
package org.maplibre.navigation.android.navigation.v5.navigation.notification;

import android.app.Notification;
import android.content.Context;

import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress;

public interface NavigationNotification {
    Notification getNotification();

    int getNotificationId();

    void updateNotification(RouteProgress routeProgress);

    void onNavigationStopped(Context context);
}
