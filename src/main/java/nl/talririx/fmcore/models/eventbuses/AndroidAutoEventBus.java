/*
 * Keeps one shared EventBus for each Android Auto signal: dark mode, service activity, car
 * connection, invalidation, and requests for a rating-report notification. Each signal has a
 * private factory, a Lazy that builds the shared bus on the first getBus call, and a public create
 * method that returns a fresh, separate bus on every call. The getters cast the untyped Lazy value
 * to the typed EventBus they declare, so each Lazy must keep producing an EventBus of the matching
 * kind.
 */
package nl.talririx.fmcore.models.eventbuses;


import app.eventbus.EventBus;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AndroidAutoEventBus {


    /**
     * This one is built from a supplier object rather than a reference to
     * busAndroidAutoDarkModeFactory, so the shared dark-mode bus is whatever that supplier
     * produces.
     */
    private static final Lazy busAndroidAutoDarkModeLazy = LazyKt.lazy(new AndroidAutoBusSupplier());

    public static EventBus createDarkModeBus() {
        return busAndroidAutoDarkModeFactory();
    }

    private static EventBus busAndroidAutoDarkModeFactory() {
        return new EventBus<>("AndroidAutoDarkModeBus", 0);
    }

    /**
     * Kotlin's lazy synchronizes by default, so the factory runs once and later reads reuse its
     * bus, even when several threads call the getter together.
     */
    private static final Lazy busAndroidAutoServiceActiveLazy = LazyKt.lazy(AndroidAutoEventBus::busAndroidAutoServiceActiveFactory);

    public static EventBus createServiceActiveBus() {
        return busAndroidAutoServiceActiveFactory();
    }

    private static EventBus busAndroidAutoServiceActiveFactory() {
        return new EventBus<>("AndroidAutoServiceActiveBus", 0);
    }

    private static final Lazy busAndroidAutoWantsNotificationForRatingReportLazy = LazyKt.lazy(AndroidAutoEventBus::busAndroidAutoWantsNotificationForRatingReportFactory);

    public static EventBus createRatingReportNotificationBus() {
        return busAndroidAutoWantsNotificationForRatingReportFactory();
    }

    private static EventBus busAndroidAutoWantsNotificationForRatingReportFactory() {
        return new EventBus<>("AndroidAutoWantsNotificationForReport", 0);
    }

    private static final Lazy busAndroidAutoCarConnectionLazy = LazyKt.lazy(AndroidAutoEventBus::busAndroidAutoCarConnectionFactory);

    public static EventBus createCarConnectionBus() {
        return busAndroidAutoCarConnectionFactory();
    }

    private static EventBus busAndroidAutoCarConnectionFactory() {
        return new EventBus<>("AndroidAutoCarConnection", 0);
    }

    private static final Lazy busAndroidAutoInvalidateLazy = LazyKt.lazy(AndroidAutoEventBus::busAndroidAutoInvalidateFactory);

    public static EventBus createInvalidateBus() {
        return busAndroidAutoInvalidateFactory();
    }

    private static EventBus busAndroidAutoInvalidateFactory() {
        // The invalidate bus is the only one in this class created with 1 as the second argument;
        // the other four pass 0.
        return new EventBus<>("AndroidAutoInvalidate", 1);
    }

    /**
     * Car connection state travels as an Integer rather than a Boolean, so subscribers receive a
     * numeric value.
     */
    public static final EventBus<Integer> getBusAndroidAutoCarConnection() {
        return (EventBus)busAndroidAutoCarConnectionLazy.getValue();
    }

    public static final EventBus<Boolean> getBusAndroidAutoDarkMode() {
        return (EventBus)busAndroidAutoDarkModeLazy.getValue();
    }

    public static final EventBus<Boolean> getBusAndroidAutoInvalidate() {
        return (EventBus)busAndroidAutoInvalidateLazy.getValue();
    }

    public static final EventBus<Boolean> getBusAndroidAutoServiceActive() {
        return (EventBus)busAndroidAutoServiceActiveLazy.getValue();
    }

    /**
     * Carries the whole BaseReport, so subscribers get the report object itself and not just a
     * reference to it.
     */
    public static final EventBus<BaseReport> getBusAndroidAutoWantsNotificationForRatingReport() {
        return (EventBus)busAndroidAutoWantsNotificationForRatingReportLazy.getValue();
    }
}
