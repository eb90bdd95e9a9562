/*
 * Adapts a Kotlin callback to RouteListener by forwarding only the list of calculated routes.
 */
package app.route;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import data.routes.fm.TalririxRoute;

public final class RouteListenerAdapter implements RouteListener {
    public final Function1<? super ArrayList<TalririxRoute>, Unit> callback;

    public RouteListenerAdapter(Function1<? super ArrayList<TalririxRoute>, Unit> callback) {
        this.callback = callback;
    }

    @Override // app.route.RouteListener
    public final void onRouteCalculated(CalculateRouteResponse calculateRouteResponse, ArrayList arrayList) {
        // The response argument is not forwarded. Only the routes list reaches the callback,
        // through an unchecked cast.
        this.callback.invoke((ArrayList<TalririxRoute>) arrayList);
    }

    @Override // app.route.RouteListener
    public final void onRouteError(TalririxRoute talririxRoute) {
    }
}
