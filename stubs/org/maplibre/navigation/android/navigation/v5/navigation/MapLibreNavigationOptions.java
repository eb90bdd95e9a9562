// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): navigation settings
// (off-route threshold, the notification shown while navigating).
package org.maplibre.navigation.android.navigation.v5.navigation;

import org.maplibre.navigation.android.navigation.v5.navigation.notification.NavigationNotification;

public class MapLibreNavigationOptions {
    private final double offRouteThreshold;
    private final NavigationNotification navigationNotification;

    private MapLibreNavigationOptions(double offRouteThreshold, NavigationNotification navigationNotification) {
        this.offRouteThreshold = offRouteThreshold;
        this.navigationNotification = navigationNotification;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Metres from the route beyond which the user is off route. */
    public double offRouteThreshold() {
        return offRouteThreshold;
    }

    /** The notification shown while navigating; null for none. */
    public NavigationNotification navigationNotification() {
        return navigationNotification;
    }

    public static final class Builder {
        private double offRouteThreshold = 50;
        private NavigationNotification navigationNotification;

        public Builder offRouteThreshold(double metres) {
            offRouteThreshold = metres;
            return this;
        }

        public Builder navigationNotification(NavigationNotification notification) {
            navigationNotification = notification;
            return this;
        }

        public MapLibreNavigationOptions build() {
            return new MapLibreNavigationOptions(offRouteThreshold, navigationNotification);
        }
    }
}
