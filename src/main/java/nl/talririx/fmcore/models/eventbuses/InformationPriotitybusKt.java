/*
 * Shares one Boolean bus for information priority, built lazily on the first
 * getBusInformationPriority call. createInformationPriorityBus returns a new bus on each call,
 * constructed with 1 as the second argument.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InformationPriotitybusKt {

    private static final Lazy busInformationPriorityLazy = LazyKt.lazy(new InformationPriorityBusSupplier());

    public static EventBus createInformationPriorityBus() {
        return busInformationPriorityFactory();
    }

    private static EventBus busInformationPriorityFactory() {
        return new EventBus<>("busInformationPriority", 1);
    }

    public static final EventBus<Boolean> getBusInformationPriority() {
        return (EventBus)busInformationPriorityLazy.getValue();
    }
}
