/*
 * Suspend lambda that fades the overlay's hint view to full transparency. It passes animateAlpha a
 * callback made by ym_2 from the same binding. create copies the binding into a new instance and
 * ignores the coroutine scope it is given. The body never suspends, so it only starts the
 * animation and returns. Because it changes a view, it must run in a scope that dispatches on the
 * Android main thread.
 */
package map;

import androidx.compose.material3.ym_2;

import app.databinding.MapOverlayBinding;

import app.ui.animation.ViewAnimationsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$showRouteOverviewHint$1$2", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RouteOverviewHintCoroutine2 extends SuspendLambda implements Function2 {
    public final MapOverlayBinding $hintHolder;

    public RouteOverviewHintCoroutine2(MapOverlayBinding mapOverlayBinding, Continuation<? super RouteOverviewHintCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.$hintHolder = mapOverlayBinding;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RouteOverviewHintCoroutine2(this.$hintHolder, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RouteOverviewHintCoroutine2) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapOverlayBinding mapOverlayBinding = this.$hintHolder;
        // Target alpha 0 hides the hint; the callback runs when the animation finishes, as
        // animateAlpha arranges.
        ViewAnimationsKt.animateAlpha(mapOverlayBinding.includedLayout.hintView, 0.0f, new ym_2(mapOverlayBinding, 3));
        return Unit.INSTANCE;
    }
}
