/*
 * Gathers the shared buses that drive notifications: alerted reports, arrival at a report
 * location, two early-warning buses, and general notification events. Each bus is built by its
 * private factory only when its getter is first called, through a Kotlin Lazy, and later calls
 * return that same instance. The create methods skip the Lazy and return a new bus on every call,
 * distinct from the shared one.
 */
package nl.talririx.fmcore.models.eventbuses;


import app.eventbus.EventBus;

import java.util.Collection;

import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppNotificationBus {

    private static final Lazy BusAlertedReportsLazy = LazyKt.lazy(AppNotificationBus::BusAlertedReportsFactory);

    /**
     * Returns a fresh bus on each call, a different instance from the one held by
     * BusAlertedReportsLazy.
     */
    public static EventBus createAlertedReportsBus() {
        return BusAlertedReportsFactory();
    }

    private static EventBus BusAlertedReportsFactory() {
        return new EventBus<>("BusAlertedReports", 0);
    }

    private static final Lazy BusAtReportLocationEventLazy = LazyKt.lazy(AppNotificationBus::BusAtReportLocationEventFactory);

    public static EventBus createAtReportLocationBus() {
        return BusAtReportLocationEventFactory();
    }

    private static EventBus BusAtReportLocationEventFactory() {
        // Created with 1 as the second argument. The alerted-reports and
        // early-warning-notification buses use 0, while the at-location, AA early-warning and
        // notification-event buses use 1.
        return new EventBus<>("BusAtReportLocationEvent", 1);
    }

    private static final Lazy BusEarlyWarningNotificationEventAALazy = LazyKt.lazy(AppNotificationBus::BusEarlyWarningNotificationEventAAFactory);

    public static EventBus createEarlyWarningNotificationAABus() {
        return BusEarlyWarningNotificationEventAAFactory();
    }

    private static EventBus BusEarlyWarningNotificationEventAAFactory() {
        return new EventBus<>("BusEarlyWarningNotificationEventAA", 1);
    }

    private static final Lazy BusEarlyWarningNotificationLazy = LazyKt.lazy(AppNotificationBus::BusEarlyWarningNotificationFactory);

    public static EventBus createEarlyWarningNotificationBus() {
        return BusEarlyWarningNotificationFactory();
    }

    private static EventBus BusEarlyWarningNotificationFactory() {
        return new EventBus<>("BusEarlyWarningNotification", 0);
    }

    private static final Lazy BusNotificationEventLazy = LazyKt.lazy(AppNotificationBus::BusNotificationEventFactory);

    public static EventBus createNotificationEventBus() {
        return BusNotificationEventFactory();
    }

    private static EventBus BusNotificationEventFactory() {
        return new EventBus<>("BusNotificationEvent", 1);
    }

    /**
     * One event holds a whole collection of AlertedReport values, so a batch arrives in a single
     * post.
     */
    public static final EventBus<Collection<AlertedReport>> getBusAlertedReports() {
        return (EventBus)BusAlertedReportsLazy.getValue();
    }

    public static final EventBus<BaseReport> getBusAtReportLocationEvent() {
        return (EventBus)BusAtReportLocationEventLazy.getValue();
    }

    /**
     * The two early-warning buses carry different types: this one carries the
     * EarlyWarningNotification model, while the AA one carries the EarlyWarning data type.
     */
    public static final EventBus<EarlyWarningNotification> getBusEarlyWarningNotification() {
        return (EventBus)BusEarlyWarningNotificationLazy.getValue();
    }

    public static final EventBus<EarlyWarning> getBusEarlyWarningNotificationEventAA() {
        return (EventBus)BusEarlyWarningNotificationEventAALazy.getValue();
    }

    public static final EventBus<NotificationEvent> getBusNotificationEvent() {
        return (EventBus)BusNotificationEventLazy.getValue();
    }
}
