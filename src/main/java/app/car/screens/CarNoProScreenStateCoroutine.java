/*
 * Suspend block that, once launched, invalidates its CarNoProScreen so the car host asks that
 * screen for a fresh template; it never suspends. create builds a new instance bound to the same
 * screen for each run, invoke chains create and invokeSuspend, and invokeSuspend does the work.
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

@DebugMetadata(c = "nl.talririx.services.car.screens.CarNoProScreen$screenState$1", f = "CarNoProScreen.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CarNoProScreenStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CarNoProScreen screen;

    public CarNoProScreenStateCoroutine(CarNoProScreen screen, Continuation<? super CarNoProScreenStateCoroutine> continuation) {
        // Arity 2 matches the two arguments, a coroutine scope and a continuation, that invoke
        // receives.
        super(2, (Continuation) continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CarNoProScreenStateCoroutine(screen, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CarNoProScreenStateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before the screen is touched.
        ResultKt.throwOnFailure(obj);
        screen.invalidate();
        return Unit.INSTANCE;
    }
}
