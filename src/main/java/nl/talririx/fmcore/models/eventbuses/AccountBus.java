/*
 * Holds the app-wide bus for logout events: the singleton INSTANCE hands out one
 * EventBus<LogOutEvent>, created lazily on the first request, and LogOutEvent names the kinds of
 * logout that bus carries.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AccountBus {

    public static final AccountBus INSTANCE = new AccountBus();
    private static final Lazy busUserLoggedOutLazy = LazyKt.lazy(new AccountBusSupplier());

    /**
     * Builds a new bus on each call, so it is a different instance from the one
     * getBusUserLoggedOut shares.
     */
    public static EventBus createUserLoggedOutBus() {
        return busUserLoggedOutFactory();
    }

    private static EventBus busUserLoggedOutFactory() {
        return new EventBus<>("userLoggedOutBus", 0);
    }

    private AccountBus() {

	}

    /**
     * An instance method, so reach it through INSTANCE; the Lazy initialises once, and the raw
     * cast relies on the supplier yielding an EventBus.
     */
    public final EventBus<LogOutEvent> getBusUserLoggedOut() {
        return (EventBus)busUserLoggedOutLazy.getValue();
    }

    public static enum LogOutEvent {
        FORCED,
        MANUAL,
        NONE;

        private static final EnumEntries entries;

        public static EnumEntries<LogOutEvent> getEntries() {
            return entries;
        }

        static {
            entries = EnumEntriesKt.enumEntries(values());
        }
    }
}
