/*
 * Shares one Boolean bus that signals the visibility of navigation instructions, created by a
 * supplier-backed Lazy on the first getter call. createNavigationInstructionVisibilityBus bypasses
 * the Lazy and returns a fresh bus every time.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NavigationInstructionVisibilityBusKt {

    private static final Lazy busNavigationInstructionVisibilityLazy = LazyKt.lazy(new NavigationInstructionVisibilityBusSupplier());

    public static EventBus createNavigationInstructionVisibilityBus() {
        return busNavigationInstructionVisibilityFactory();
    }

    private static EventBus busNavigationInstructionVisibilityFactory() {
        return new EventBus<>("NavigationInstructionVisibility", 1);
    }

    public static final EventBus<Boolean> getBusNavigationInstructionVisibility() {
        return (EventBus)busNavigationInstructionVisibilityLazy.getValue();
    }
}
