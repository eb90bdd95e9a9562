package androidx.compose.foundation.layout;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import async.CoroutineLaunchers;

import kotlinx.coroutines.BuildersKt;
import coroutines.DispatcherProvider;

import dispatch.DispatcherLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;

import nl.talririx.parking.domain.model.Parking4411Location;

import scheduling.Dispatcher;

import kotlin.Unit;

/**
 * One-argument lambda holder; kind 0 builds flow row overflow content, and any other kind handles
 * a tap on a parking location.
 */
public final class g0_2 implements Function1 {
    // Selects which lambda body runs.
    public final int a;
    public final Object b;

    public g0_2(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                FlowLayoutOverflowState layoutOverflowState = (FlowLayoutOverflowState) obj;
                return ((ContextualFlowRowOverflow.Companion) null).e((Function3) this.b, layoutOverflowState);
            default:
                Parking4411Location parking4411Location = (Parking4411Location) obj;
                List<Pair<String, Integer>> list = MapFragment.NAMED_VALUES;
                MapFragment mapFragment = (MapFragment) this.b;
                Context context = mapFragment.getContext();
                // Does nothing if the fragment has no context, for example while detached, or if
                // no location was passed.
                if (context != null && parking4411Location != null) {
                    List<Pair<String, Integer>> entries = MapFragment.NAMED_VALUES;
                    MapFragment.ParkingPinOverlayCoroutine parkingPinOverlayCoroutine = new MapFragment.ParkingPinOverlayCoroutine(mapFragment, context, parking4411Location, null);
                    Dispatcher dispatcher = DispatcherProvider.dispatcher;
                    // The pin overlay work runs on the loader dispatcher, apart from the fragment
                    // lifecycle.
                    CoroutineLaunchers.launchOn(DispatcherLoader.dispatcher, parkingPinOverlayCoroutine);
                    // Navigation runs in the fragment's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(mapFragment), null, null, new MapFragment.ParkingDetailsNavigation(mapFragment, parking4411Location, null), 3, null);
                }
                return Unit.INSTANCE;
        }
    }
}
