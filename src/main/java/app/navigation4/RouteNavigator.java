/*
 * Contract for a route navigator: callers can check whether it is active, request or fetch routes,
 * set or update the current route and set a mode. stopNavigation2 is a shared stop sequence. It
 * clears the route, resets the global navigation flag and stores route_active as false. It then
 * posts a route event and logs the stop.
 */
package app.navigation4;

import java.util.List;

import app.progress.NavigationLogHolder;
import app.route.RouteListener;

import data.routes.fm.TalririxRoute;

import navigation.NavigationState;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.RerouteType;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import org.slf4j.Logger;

import app.storage.e_2;

import yb.d_2;
import yb.n;

public interface RouteNavigator {

    boolean isActive();

    @d_2
    void calculateRoute(CalculateRouteRequest request, RouteListener listener, RerouteType rerouteType);

    TalririxRoute getDurationSeconds();

    Object fetchRoute(CalculateRouteRequest request, cc.e_2<? super n<? extends List<? extends TalririxRoute>>> continuation);

    void setRoute(TalririxRoute route);

    void setMode(int mode);

    void getRemainingGpsPath();

    default void stopNavigation2() {
        setRoute(null);
        NavigationState.navigationActive = false;
        e_2.a().e("route_active", false);
        RouteBus.getBusUpdated().post(new RouteEvent(null, 8, null, null, 12, null));
        Logger logger = NavigationLogHolder.logger;
        if (logger != null) {
            logger.info("[NAVIGATION_STOP]");
        }
        // isActive is read after the route is cleared, so getRemainingGpsPath runs only if the
        // implementation still reports itself active at that point.
        boolean wasNavigating = isActive();
        if (wasNavigating) {
            getRemainingGpsPath();
        }
    }

    void updateRoute(TalririxRoute route, boolean isRerouting);

    static void applyDefaultMode(RouteNavigator routeNavigator) {
        // The mode value is fixed here, and setMode receives it for every navigator passed in.
        routeNavigator.setMode(45);
    }
}
