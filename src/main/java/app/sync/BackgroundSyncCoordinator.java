/*
 * Starts odometer coroutines for trip events through h_2.f. onTripUpdate builds a
 * SyncOdometerValuesCoroutine with the end-odometer flag, and loadData builds a
 * GetOdometerValueCoroutine. Each coroutine receives this instance, and with it the injected
 * remote and local stores.
 */
package app.sync;

import androidx.compose.runtime.internal.StabilityInferred;

import app.odometer.LocalOdometerDatasource;
import app.odometer.RemoteOdometerDatasource;
import app.trips.TripCallback;

import ec.i_2;

import javax.inject.Inject;

import yb.b0_2;

import app.core.async.h_2;
import app.core.async.u0_2;

@StabilityInferred(parameters = 0)
public final class BackgroundSyncCoordinator implements TripCallback {

    public final RemoteOdometerDatasource remoteStore;
    public final LocalOdometerDatasource localStore;

    @Inject
    public BackgroundSyncCoordinator(RemoteOdometerDatasource remoteStore,
                                     LocalOdometerDatasource localStore) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
    }

    @Override
    public final Object onTripUpdate(boolean endOdometerUpdate, i_2 continuation) {
        gd.c_2 dispatcher = u0_2.a;
        Object result = h_2.f(gd.b.a,
                new SyncOdometerValuesCoroutine(this, endOdometerUpdate, null),
                continuation);
        // dc.a_2.COROUTINE_SUSPENDED is returned unchanged and any other result is replaced by
        // b0_2.a, unlike loadData, which returns the h_2.f result directly.
        return result == dc.a_2.COROUTINE_SUSPENDED ? result : b0_2.a;
    }

    public final Object loadData(i_2 continuation) {
        gd.c_2 dispatcher = u0_2.a;
        return h_2.f(gd.b.a,
                new GetOdometerValueCoroutine(this, null),
                continuation);
    }
}
