// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): the rules deciding when to look for, and whether to take, a faster route.
package org.maplibre.navigation.android.navigation.v5.route;

import android.location.Location;

import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse;
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress;

public abstract class FasterRoute {
    public abstract boolean shouldCheckFasterRoute(Location location, RouteProgress routeProgress);

    public abstract boolean isFasterRoute(DirectionsResponse response, RouteProgress routeProgress);
}
