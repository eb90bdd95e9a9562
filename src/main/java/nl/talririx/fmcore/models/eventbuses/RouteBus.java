/*
 * Holds two process-wide event buses, one for route updates and one for alternative routes, each
 * built on first access by a Kotlin lazy delegate. The get methods return the cached bus. The
 * create methods build a fresh EventBus on every call and serve as the initializers: a method
 * reference for alternative routes, and RouteBusSupplier for updates.
 */
package nl.talririx.fmcore.models.eventbuses;


import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RouteBus {
    private static final Lazy busAlternativeRoutes$delegate = LazyKt.lazy(RouteBus::busAlternativeRoutes_delegate$lambda$0);
    private static final Lazy busUpdated$delegate = LazyKt.lazy(new RouteBusSupplier());

    /**
     * Each call returns a new, unshared bus; code that must reach the same subscribers should call
     * getBusUpdated instead.
     */
    public static EventBus createBusUpdated() {
        return busUpdated_delegate$lambda$0();
    }

    public static EventBus createBusAlternativeRoutes() {
        return busAlternativeRoutes_delegate$lambda$0();
    }

    private static final EventBus busAlternativeRoutes_delegate$lambda$0() {
        return new EventBus("AlternativeRouteEvent", 1);
    }

    private static final EventBus busUpdated_delegate$lambda$0() {
        return new EventBus("RouteEventUpdated", 1);
    }

    public static final EventBus<AlternativeRouteEvent> getBusAlternativeRoutes() {
        return (EventBus) busAlternativeRoutes$delegate.getValue();
    }

    public static final EventBus<RouteEvent> getBusUpdated() {
        return (EventBus) busUpdated$delegate.getValue();
    }
}
