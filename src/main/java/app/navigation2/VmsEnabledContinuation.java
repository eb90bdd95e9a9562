/*
 * Coroutine lambda that combines two boolean inputs into one result, true only when both are true.
 * invoke makes a fresh instance for each pair of values, stores them in first and second, and runs
 * the body at once. That makes it fit a three-argument transform that takes two values and a
 * continuation. The body contains no suspension point, so each call returns its Boolean directly.
 */
package app.navigation2;

/**
 * Metadata ties the lambda to its declaring function for coroutine debugging; the empty line table
 * matches a body without suspension points.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.navigation.AppTopContentViewModel$vmsEnabled$2", f = "AppTopContentViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class VmsEnabledContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // First input of the current call.
    public boolean first;
    public boolean second;

    public VmsEnabledContinuation(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // A new instance per call keeps inputs from different calls apart; 3 is the lambda's
        // arity.
        VmsEnabledContinuation continuation2 = new VmsEnabledContinuation(3, continuation);
        continuation2.first = booleanValue;
        continuation2.second = booleanValue2;
        // Unit is passed as the result to resume with, so the failure check below finds nothing to
        // throw.
        return continuation2.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Both flags must be set. */
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.first;
        boolean z2 = this.second;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; with Unit this does nothing.
        kotlin.ResultKt.throwOnFailure(obj);
        // Logical AND: true,true gives true, while true,false or false,false gives false.
        return Boolean.valueOf(z && z2);
    }
}
