/*
 * Three-argument suspend lambda that pairs two Int values into a kotlin.Pair. invoke copies the
 * two numbers into a fresh instance's fields and runs its body at once. Nothing suspends, so the
 * Pair is returned directly; for example, 50 and 80 give Pair(50, 80).
 */
package app.main.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel$speed$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SpeedPairContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int firstValue;
    public int secondValue;

    public SpeedPairContinuation(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both arguments must be Number instances, and intValue narrows them, so a Long outside
        // the int range would be truncated.
        int i = ((Number) obj).intValue();
        int i2 = ((Number) obj2).intValue();
        Continuation continuation2 = (Continuation) obj3;
        SpeedPairContinuation speedPairContinuation = new SpeedPairContinuation(3, continuation2);
        speedPairContinuation.firstValue = i;
        speedPairContinuation.secondValue = i2;
        return speedPairContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.firstValue;
        int i2 = this.secondValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // throwOnFailure has passed, so the fields hold the values copied in by invoke.
        return new Pair(new Integer(i), new Integer(i2));
    }
}
