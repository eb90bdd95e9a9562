package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The getter returns one bus, built lazily on first use. createBusShowProOnboarding returns a new,
 * separate bus every call.
 */
public final class ShowProOnboardingBusKt {
    private static final Lazy busShowProOnboarding$delegate = LazyKt.lazy(new ShowProOnboardingBusSupplier());

    public static EventBus createBusShowProOnboarding() {
        return busShowProOnboarding_delegate$lambda$0();
    }

    private static final EventBus busShowProOnboarding_delegate$lambda$0() {
        return new EventBus("busShowProOnboarding", 0);
    }

    public static final EventBus<Boolean> getBusShowProOnboarding() {
        return (EventBus) busShowProOnboarding$delegate.getValue();
    }
}
