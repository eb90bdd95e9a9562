/*
 * Callback contract for route calculation. One method gets the response together with the
 * calculated routes, and the other gets the route that failed.
 */
package app.route;

import java.util.ArrayList;

import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import data.routes.fm.TalririxRoute;

public interface RouteListener {
    void onRouteCalculated(CalculateRouteResponse response, ArrayList<TalririxRoute> routes);

    void onRouteError(TalririxRoute route);
}
