/*
 * Builds the component for an Android service: service(...) must be called with a non-null service
 * before build(), which then asks appComponent for a service component.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Holds one AppComponent reference, set once at construction. Builds a service's component.
 */
public final class AppHolder implements ServiceComponentBuilder {
    public final AppComponent appComponent;
    public Service service;

    public AppHolder(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AppHolder service(final Service service) {
        // checkNotNull throws NullPointerException on null, so a null service fails here rather
        // than at build().
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return appComponent.serviceComponent();
    }
}
