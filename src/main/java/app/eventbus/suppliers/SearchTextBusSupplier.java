/*
 * Kotlin Function0 that hands back whatever SearchTextBus.createSearchTextBus returns, on every
 * invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.SearchTextBus;

public final class SearchTextBusSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return SearchTextBus.createSearchTextBus();
    }
}
