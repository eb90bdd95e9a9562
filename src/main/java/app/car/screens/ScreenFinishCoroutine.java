/*
 * Suspend block that, once launched, finishes its CarNoProScreen and so removes it from the screen
 * stack; it never suspends. create makes a fresh instance bound to the same screen for each run,
 * invoke runs create and then invokeSuspend, and invokeSuspend holds the only real step.
 */
package app.car.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.services.car.screens.CarNoProScreen$updateScreenState$2", f = "CarNoProScreen.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ScreenFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CarNoProScreen screen;

    public ScreenFinishCoroutine(CarNoProScreen screen, Continuation<? super ScreenFinishCoroutine> continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenFinishCoroutine(screen, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenFinishCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the incoming result is rethrown before finish runs.
        ResultKt.throwOnFailure(obj);
        screen.finish();
        return Unit.INSTANCE;
    }
}
