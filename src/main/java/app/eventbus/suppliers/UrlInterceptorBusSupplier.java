package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.UrlInterceptorBusKt;

import yb.b0_2;

public final class UrlInterceptorBusSupplier implements nc.a_2 {
    public final int id;

    public UrlInterceptorBusSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Id 0 yields the terms-clicked bus; any other id returns b0_2.a.
        switch (this.id) {
            case 0:
                return UrlInterceptorBusKt.createUrlTermsClickedBus();
            default:
                return b0_2.a;
        }
    }
}
