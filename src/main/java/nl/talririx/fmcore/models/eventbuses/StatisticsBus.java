/*
 * Exposes four statistics event buses, each created once on first use by a Kotlin lazy delegate:
 * highest speed, sprint, total distance and total time driven. The private factories name the
 * buses. The public create methods expose those factories so that StatisticsBusSupplier and
 * StatisticsDistanceBusSupplier can act as initializers. Calling a create method directly yields a
 * new bus that is not shared with anyone.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import app.incident.screens.StatisticsAction;

import app.providers.StatisticsProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StatisticsBus {
    /**
     * The highest-speed and total-time delegates take their initializers from StatisticsAction and
     * StatisticsProvider, each built with kind 1, rather than from this package's suppliers.
     */
    private static final Lazy busHighestSpeedChanged$delegate = LazyKt.lazy(new StatisticsAction(1));
    private static final Lazy busSprintChanged$delegate = LazyKt.lazy(new StatisticsBusSupplier());
    private static final Lazy busTotalDistanceInKm$delegate = LazyKt.lazy(new StatisticsDistanceBusSupplier());
    private static final Lazy busTotalTimeDrivenInMilliseconds$delegate = LazyKt.lazy(new StatisticsProvider(1));

    public static EventBus createBusSprintChanged() {
        return busSprintChanged_delegate$lambda$0();
    }

    public static EventBus createBusHighestSpeedChanged() {
        return busHighestSpeedChanged_delegate$lambda$0();
    }

    private static final EventBus busHighestSpeedChanged_delegate$lambda$0() {
        return new EventBus("HighestSpeedChanged", 0);
    }

    /**
     * The sprint bus carries the name ZeroToHundredChanged, which differs from its field name.
     */
    private static final EventBus busSprintChanged_delegate$lambda$0() {
        return new EventBus("ZeroToHundredChanged", 0);
    }

    private static final EventBus busTotalDistanceInKm_delegate$lambda$0() {
        return new EventBus("totalDistance", 0);
    }

    private static final EventBus busTotalTimeDrivenInMilliseconds_delegate$lambda$0() {
        return new EventBus("TimeTraveled", 0);
    }

    public static EventBus createBusTotalTimeDrivenInMilliseconds() {
        return busTotalTimeDrivenInMilliseconds_delegate$lambda$0();
    }

    public static EventBus createBusTotalDistanceInKm() {
        return busTotalDistanceInKm_delegate$lambda$0();
    }

    /**
     * Each getter casts the lazy value to EventBus, so every initializer above must produce one;
     * Kotlin's default lazy mode runs the initializer at most once, even when first calls race.
     */
    public static final EventBus<Integer> getBusHighestSpeedChanged() {
        return (EventBus) busHighestSpeedChanged$delegate.getValue();
    }

    public static final EventBus<Long> getBusSprintChanged() {
        return (EventBus) busSprintChanged$delegate.getValue();
    }

    public static final EventBus<Integer> getBusTotalDistanceInKm() {
        return (EventBus) busTotalDistanceInKm$delegate.getValue();
    }

    public static final EventBus<Long> getBusTotalTimeDrivenInMilliseconds() {
        return (EventBus) busTotalTimeDrivenInMilliseconds$delegate.getValue();
    }
}
