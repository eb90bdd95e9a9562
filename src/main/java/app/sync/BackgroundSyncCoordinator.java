package app.sync;

import androidx.compose.runtime.internal.StabilityInferred;

import app.odometer.LocalOdometerDatasource;
import app.odometer.RemoteOdometerDatasource;
import app.trips.TripCallback;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import javax.inject.Inject;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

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
    public final Object onTripUpdate(boolean endOdometerUpdate, SuspendLambda continuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The trip's endOdometerUpdate flag is passed into the sync coroutine.
        Object result = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                new SyncOdometerValuesCoroutine(this, endOdometerUpdate, null),
                continuation);
        // The suspended marker is returned untouched so the caller suspends. Any other result is
        // replaced by b0_2.a, so the sync's own value never reaches the caller.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object loadData(SuspendLambda continuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Unlike onTripUpdate, the coroutine's result is returned as is.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                new GetOdometerValueCoroutine(this, null),
                continuation);
    }
}
