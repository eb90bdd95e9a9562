/*
 * Shares three buses of road data: the number of users ahead, a RoadInfoBundle, and the maximum
 * speed. Each has a private factory, a Lazy that builds the shared bus on the first getter call,
 * and a create method that returns a fresh bus. All three are created with 0 as the second
 * argument.
 */
package nl.talririx.fmcore.models.eventbuses;


import app.eventbus.EventBus;

import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RoadInfoBus {

    private static final Lazy busUsersAheadLazy = LazyKt.lazy(RoadInfoBus::busUsersAheadFactory);

    public static EventBus createUsersAheadBus() {
        return busUsersAheadFactory();
    }

    private static EventBus busUsersAheadFactory() {
        return new EventBus<>("UsersAheadUpdated", 0);
    }

    private static final Lazy busRoadInfoLazy = LazyKt.lazy(RoadInfoBus::busRoadInfoFactory);

    public static EventBus createRoadInfoBus() {
        return busRoadInfoFactory();
    }

    private static EventBus busRoadInfoFactory() {
        return new EventBus<>("RoadInfoUpdated", 0);
    }

    /**
     * Unlike the other two, this one is built from a supplier object instead of a reference to
     * busMaxSpeedFactory.
     */
    private static final Lazy busMaxSpeedLazy = LazyKt.lazy(new RoadInfoBusSupplier());

    public static EventBus createMaxSpeedBus() {
        return busMaxSpeedFactory();
    }

    private static EventBus busMaxSpeedFactory() {
        return new EventBus<>("MaxSpeed", 0);
    }

    public static final EventBus<Integer> getBusMaxSpeed() {
        return (EventBus)busMaxSpeedLazy.getValue();
    }

    public static final EventBus<RoadInfoBundle> getBusRoadInfo() {
        return (EventBus)busRoadInfoLazy.getValue();
    }

    /**
     * Carries only an Integer count, not the data of the users themselves.
     */
    public static final EventBus<Integer> getBusUsersAhead() {
        return (EventBus)busUsersAheadLazy.getValue();
    }
}
