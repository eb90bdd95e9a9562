/*
 * Dependency injection factory for TripHistoryService. create stores six providers. Each get call
 * asks every provider for a value and passes the values to newInstance, which calls the
 * constructor. Nothing is cached here, so any scoping comes from whatever wraps this factory.
 */
package nl.talririx.triphistory.domain.service;

import android.content.Context;

import dagger.internal.Provider;

import app.trips.TripCallback;
import app.trips.SpeedTrapEventStore;
import app.trips.TripRepository;

import app.log2.LogSink;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TripHistoryService_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    private final Provider<TripCallback> odometerRepositoryProvider;
    private final Provider<LogSink> loggerProvider;
    private final Provider<TripRepository> tripHistoryRepositoryProvider;
    private final Provider<SpeedTrapEventStore> speedTrapEventRepositoryProvider;

    /**
     * The parameters run context, trip callback, speed-trap store, repository, log sink,
     * dispatcher, which differs from the field declaration order, so match arguments by field name
     * when editing.
     */
    private TripHistoryService_Factory(Provider<Context> provider, Provider<TripCallback> provider2, Provider<SpeedTrapEventStore> provider3, Provider<TripRepository> provider4, Provider<LogSink> provider5, Provider<CoroutineDispatcher> provider6) {
        this.contextProvider = provider;
        this.odometerRepositoryProvider = provider2;
        this.speedTrapEventRepositoryProvider = provider3;
        this.tripHistoryRepositoryProvider = provider4;
        this.loggerProvider = provider5;
        this.defaultDispatcherProvider = provider6;
    }

    public static TripHistoryService_Factory create(Provider<Context> provider, Provider<TripCallback> provider2, Provider<SpeedTrapEventStore> provider3, Provider<TripRepository> provider4, Provider<LogSink> provider5, Provider<CoroutineDispatcher> provider6) {
        return new TripHistoryService_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static, so callers that already hold the six values can build the service without providers.
     */
    public static TripHistoryService newInstance(Context context, TripCallback tripCallback, SpeedTrapEventStore speedTrapEventStore, TripRepository tripRepository, LogSink logSink, CoroutineDispatcher defaultDispatcher) {
        return new TripHistoryService(context, tripCallback, speedTrapEventStore, tripRepository, logSink, defaultDispatcher);
    }

    @Override
    public TripHistoryService get() {
        // Each provider is queried once per get call, in constructor argument order.
        return newInstance(this.contextProvider.get(), this.odometerRepositoryProvider.get(), this.speedTrapEventRepositoryProvider.get(), this.tripHistoryRepositoryProvider.get(), this.loggerProvider.get(), this.defaultDispatcherProvider.get());
    }
}
