/*
 * Keeps one shared String bus for search text, made by SearchTextBusSupplier on the first get
 * call; createSearchTextBus builds a new, separate bus through the private initializer on each
 * call.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.eventbus.suppliers.SearchTextBusSupplier;

public final class SearchTextBus {
    private static final Lazy searchTextBusLazy$delegate = LazyKt.lazy(new SearchTextBusSupplier());

    public static EventBus createSearchTextBus() {
        return searchTextBusInitializer();
    }

    public static final EventBus<String> getSearchTextBus() {
        return (EventBus)searchTextBusLazy$delegate.getValue();
    }

    private static final EventBus searchTextBusInitializer() {
        return new EventBus("searchTextBus", 0);
    }
}
