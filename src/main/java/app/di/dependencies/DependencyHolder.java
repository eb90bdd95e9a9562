/*
 * Holds a TripDao that the injector supplies through the annotated constructor and exposes it as a
 * public final field.
 */
package app.di.dependencies;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import commute.storage.TripDao;

@StabilityInferred(parameters = 0)
public final class DependencyHolder {
    public final TripDao repository;

    @Inject
    public DependencyHolder(TripDao repository) {
        this.repository = repository;
    }
}
