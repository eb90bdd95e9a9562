/*
 * Keeps two shared Boolean buses, one for privacy link clicks and one for terms link clicks, each
 * made on its first get call; the create methods build new buses through the private initializers
 * every time.
 */
package nl.talririx.models.eventbuses;


import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.eventbus.suppliers.UrlInterceptorBusSupplier;

public final class UrlInterceptorBusKt {
    private static final Lazy urlPrivacyClickedBusLazy$delegate = LazyKt.lazy(UrlInterceptorBusKt::urlPrivacyClickedBusInitializer);
    /**
     * The privacy bus lazy calls its initializer directly, but the terms bus comes from
     * UrlInterceptorBusSupplier, so editing urlTermsClickedBusInitializer changes only
     * createUrlTermsClickedBus.
     */
    private static final Lazy urlTermsClickedBusLazy$delegate = LazyKt.lazy(new UrlInterceptorBusSupplier(0));

    public static EventBus createUrlPrivacyClickedBus() {
        return urlPrivacyClickedBusInitializer();
    }

    public static EventBus createUrlTermsClickedBus() {
        return urlTermsClickedBusInitializer();
    }

    public static final EventBus<Boolean> getUrlPrivacyClickedBus() {
        return (EventBus)urlPrivacyClickedBusLazy$delegate.getValue();
    }

    public static final EventBus<Boolean> getUrlTermsClickedBus() {
        return (EventBus)urlTermsClickedBusLazy$delegate.getValue();
    }

    private static final EventBus urlPrivacyClickedBusInitializer() {
        return new EventBus<Boolean>("urlPrivacyClicked", 1);
    }

    private static final EventBus urlTermsClickedBusInitializer() {
        return new EventBus<Boolean>("urlTermsClicked", 1);
    }
}
