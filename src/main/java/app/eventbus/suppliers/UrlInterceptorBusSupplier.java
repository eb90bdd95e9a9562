/*
 * Function0 whose result is picked by the constructor id: 0 returns
 * UrlInterceptorBusKt.createUrlTermsClickedBus(), and any other id returns Unit.INSTANCE, so
 * callers can receive either type.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.UrlInterceptorBusKt;

import kotlin.Unit;

public final class UrlInterceptorBusSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;

    public UrlInterceptorBusSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return UrlInterceptorBusKt.createUrlTermsClickedBus();
            default:
                return Unit.INSTANCE;
        }
    }
}
