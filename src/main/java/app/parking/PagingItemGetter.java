/*
 * A one-argument callback whose branch is chosen by kind: kind 0 restarts a refresh coroutine for
 * a parking overlay, and any other kind returns the item at the given index from lazy paging
 * items.
 */
package app.parking;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;

public final class PagingItemGetter implements kotlin.jvm.functions.Function1 {
    // Selects which body invoke() runs
    public final int kind;
    public final Object target;

    public PagingItemGetter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj2;
                Throwable th = (Throwable) obj;
                ed.d_2 coroutineScope = parkingPinOverlay.refreshScope;
                ou.m0_2.d(coroutineScope.a);
                // Launches ComposableMiscLambda for this overlay in refreshScope with the default
                // context and start mode.
                kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, new ComposableMiscLambda(parkingPinOverlay, null), 3, null);
                return Unit.INSTANCE;
            default:
                // The argument must be an Integer index; LazyPagingItems.get also signals the
                // paging library that the item at that index was accessed, which can trigger
                // further loading.
                return ((LazyPagingItems) obj2).get(((Integer) obj).intValue());
        }
    }
}
