/*
 * Runs as a coroutine body for each MapState value received. It enables the fragment's
 * back-pressed callback for every state except IdleState and disables it for IdleState. create
 * stores the incoming state in value on a fresh copy, and invokeSuspend reads it back before
 * checking the resumed value for failure. The body never suspends and returns Unit.
 */
package map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$setUpViewModelObservers$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ViewModelStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the state passed to create; the instance built by the caller leaves it unset.
    public Object value;
    public final MapFragment fragment;

    public ViewModelStateObserver(MapFragment mapFragment, Continuation<? super ViewModelStateObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mapFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ViewModelStateObserver viewModelStateObserver = new ViewModelStateObserver(this.fragment, (Continuation) continuation);
        // Stored on the copy so each invocation acts on its own state, not a shared one.
        viewModelStateObserver.value = obj;
        return (Continuation<Unit>) (Continuation) viewModelStateObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the argument to MapState, so any other type throws before create runs.
        return ((ViewModelStateObserver) (Object) create((MapViewModel.MapState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MapViewModel.MapState mapState = (MapViewModel.MapState) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null state fails the instanceof check, so the callback ends up enabled, the same as
        // for any non-idle state.
        this.fragment.backPressedCallback.setEnabled(!(mapState instanceof MapViewModel.MapState.IdleState));
        return Unit.INSTANCE;
    }
}
