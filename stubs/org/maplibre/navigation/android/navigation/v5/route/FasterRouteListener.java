// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): listener of faster routes.
package org.maplibre.navigation.android.navigation.v5.route;

import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;

public interface FasterRouteListener {
    void fasterRouteFound(DirectionsRoute directionsRoute);
}
