/*
 * Responds to a new primary route choice by asking the controller to add routes again, using the
 * index and overlay list captured at construction. Those captured values, not the route passed in,
 * decide what the controller receives.
 */
package app.map;

import java.util.ArrayList;

import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;
import org.maplibre.navigation.android.navigation.v5.route.OnRouteSelectionChangeListener;

public final class RouteSelectionListener implements OnRouteSelectionChangeListener {
  public final MapLibreMapController controller;
  
  public final ArrayList routeOverlays;
  
  public final int currentIndex;
  
  public RouteSelectionListener(MapLibreMapController controller, ArrayList routeOverlays, int currentIndex) {
    this.controller = controller;
    this.routeOverlays = routeOverlays;
    this.currentIndex = currentIndex;
  }
  
  @Override
  public final void onNewPrimaryRouteSelected(DirectionsRoute route) {
    this.controller.addRoutes(this.currentIndex, this.routeOverlays);
  }
}
