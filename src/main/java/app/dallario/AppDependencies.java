/*
 * Bundles four injected dependencies, an Android context, a TripRepository, a
 * VehicleProfileRepository and a coroutine dispatcher, into public final fields that are set once
 * in the constructor and never reassigned.
 */
package app.dallario;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import app.talvera.repository.VehicleProfileRepository;

import app.torvivia.TripRepository;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class AppDependencies {
    public final Context context;
    public final TripRepository scope;
    public final VehicleProfileRepository repository;
    public final kotlinx.coroutines.CoroutineDispatcher settings;

    /**
     * The injector supplies every argument, and none of them is checked for null before it is
     * stored.
     */
    @Inject
    public AppDependencies(Context context, TripRepository scope, VehicleProfileRepository repository, kotlinx.coroutines.CoroutineDispatcher settings) {
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.settings = settings;
    }
}
