/*
 * Shares one Boolean bus for footer visibility, created on the first getBusFooterVisibility call
 * through a supplier-backed Lazy. createFooterVisibilityBus instead returns a new bus on each
 * call, built with 1 as the second argument.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FooterVisibilityBusKt {

    private static final Lazy busFooterVisibilityLazy = LazyKt.lazy(new FooterVisibilityBusSupplier());

    public static EventBus createFooterVisibilityBus() {
        return busFooterVisibilityFactory();
    }

    private static EventBus busFooterVisibilityFactory() {
        return new EventBus<>("FooterVisibility", 1);
    }

    public static final EventBus<Boolean> getBusFooterVisibility() {
        return (EventBus)busFooterVisibilityLazy.getValue();
    }
}
