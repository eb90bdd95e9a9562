// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): listener of the primary route chosen on the map.
package org.maplibre.navigation.android.navigation.v5.route;

import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;

public interface OnRouteSelectionChangeListener {
    void onNewPrimaryRouteSelected(DirectionsRoute directionsRoute);
}
