/*
 * Two callbacks share this Function1, picked by kind. Kind 0 turns a FlowLayoutOverflowState into
 * composable content that runs a captured Function3 inside a ContextualFlowRowOverflowScopeImpl.
 * Any other kind reacts to a chosen parking location on a captured MapFragment: it runs an overlay
 * step synchronously, then launches the details navigation as a coroutine.
 */
package androidx.compose.foundation.layout;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import map.ParkingDetailsNavigation;

import kotlinx.coroutines.BuildersKt;
import map.ParkingPinOverlayCoroutine;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;

import nl.talririx.parking.domain.model.Parking4411Location;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;

public final class ParkingPinClickHandler implements Function1 {
    // Selects which lambda body runs.
    public final int a;
    public final Object b;

    public ParkingPinClickHandler(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                FlowLayoutOverflowState layoutOverflowState = (FlowLayoutOverflowState) obj;
                // The returned lambda ignores the changed flags it receives and always passes 0 to
                // the content.
                return (kotlin.jvm.functions.Function2) (composer, changed) -> ((Function3) this.b).invoke(new ContextualFlowRowOverflowScopeImpl(layoutOverflowState), composer, 0);
            default:
                Parking4411Location parking4411Location = (Parking4411Location) obj;
                List<Pair<String, Integer>> list = MapFragment.namedValues;
                MapFragment mapFragment = (MapFragment) this.b;
                Context context = mapFragment.getContext();
                // A detached fragment has no context, and a null location means there is nothing
                // to show, so in either case nothing runs and Unit is returned.
                if (context != null && parking4411Location != null) {
                    List<Pair<String, Integer>> entries = MapFragment.namedValues;
                    ParkingPinOverlayCoroutine parkingPinOverlayCoroutine = new ParkingPinOverlayCoroutine(mapFragment, context, parking4411Location);
                    CoroutineDispatcher dispatcher = Dispatchers.getMain();
                    parkingPinOverlayCoroutine.invoke();
                    // It is launched in the fragment's lifecycleScope, so the navigation coroutine
                    // is cancelled if that lifecycle is destroyed first.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(mapFragment), null, null, (scope, continuation) -> new ParkingDetailsNavigation(mapFragment, parking4411Location).invoke((kotlin.coroutines.Continuation) continuation), 3, null);
                }
                return Unit.INSTANCE;
        }
    }
}
