/*
 * Extends the Android Paging RemoteMediator for Parking4411Session items keyed by Integer. Its
 * load throws UnsupportedState instead of returning a MediatorResult.
 */
package nl.talririx.parking.domain.repository.session;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import kotlin.coroutines.Continuation;

import nl.talririx.parking.domain.model.Parking4411Session;

import lang.UnsupportedState;

/**
 * Remote mediator for parking sessions; loading is not implemented.
 */
@StabilityInferred(parameters = 0)
public final class ParkingSessionRemoteMediator extends RemoteMediator<Integer, Parking4411Session> {
    public static final int $stable = 8;

    @Override
    public Object load(LoadType loadType, PagingState<Integer, Parking4411Session> pagingState,
                       Continuation<? super RemoteMediator.MediatorResult> continuation) {
        // Thrown for every LoadType, whatever the paging state.
        throw new UnsupportedState("An operation is not implemented: Not yet implemented");
    }
}
