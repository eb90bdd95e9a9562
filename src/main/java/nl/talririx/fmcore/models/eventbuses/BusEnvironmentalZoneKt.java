/*
 * Exposes two shared buses about environmental zones, one carrying EnvironmentalZone objects and
 * one carrying a LatLng for zone warnings. Each shared bus is built once, on the first call to its
 * getter; the create methods return fresh instances instead.
 */
package nl.talririx.fmcore.models.eventbuses;


import com.google.android.gms.maps.model.LatLng;

import app.environment.EnvironmentalZone;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BusEnvironmentalZoneKt {

    private static final Lazy busEnvironmentalZoneLazy = LazyKt.lazy(BusEnvironmentalZoneKt::busEnvironmentalZoneFactory);

    public static EventBus createEnvironmentalZoneBus() {
        return busEnvironmentalZoneFactory();
    }

    private static EventBus busEnvironmentalZoneFactory() {
        return new EventBus<>("BusEnvironmentalZone", 0);
    }

    /**
     * Built from a supplier object, whereas the zone bus uses a method reference to its factory.
     */
    private static final Lazy busEnvironmentalZoneWarningLazy = LazyKt.lazy(new BusEnvironmentalZoneSupplier());

    public static EventBus createEnvironmentalZoneWarningBus() {
        return busEnvironmentalZoneWarningFactory();
    }

    private static EventBus busEnvironmentalZoneWarningFactory() {
        return new EventBus<>("BusEnvironmentalZoneWarning", 0);
    }

    public static final EventBus<EnvironmentalZone> getBusEnvironmentalZone() {
        return (EventBus)busEnvironmentalZoneLazy.getValue();
    }

    /**
     * Warnings are posted as bare coordinates, so subscribers receive only a position.
     */
    public static final EventBus<LatLng> getBusEnvironmentalZoneWarning() {
        return (EventBus)busEnvironmentalZoneWarningLazy.getValue();
    }
}
