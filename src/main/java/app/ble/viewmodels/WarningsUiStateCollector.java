/*
 * Turns four Boolean values into a FirstViewModel.WarningsUiState. The invoke method unboxes them,
 * creates a new instance on the given continuation, stores them in flagOne through flagFour, and
 * runs invokeSuspend at once. invokeSuspend builds the state without suspending. Each call works
 * on its own instance, so the fields are never shared between calls.
 */
package app.ble.viewmodels;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function5;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "nl.talririx.features.bledevices.viewmodels.WarningsViewModel$uiState$1", f = "WarningsViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class WarningsUiStateCollector extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;

    public WarningsUiStateCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object continuationObject) {
        // Each cast throws ClassCastException for a non-Boolean argument, and unboxing throws
        // NullPointerException for null.
        boolean firstValue = ((Boolean) first).booleanValue();
        boolean secondValue = ((Boolean) second).booleanValue();
        boolean thirdValue = ((Boolean) third).booleanValue();
        boolean fourthValue = ((Boolean) fourth).booleanValue();
        // The arity 5 counts the four values plus the continuation.
        WarningsUiStateCollector warningsUiStateCollector = new WarningsUiStateCollector(5, (Continuation) continuationObject);
        warningsUiStateCollector.flagOne = firstValue;
        warningsUiStateCollector.flagTwo = secondValue;
        warningsUiStateCollector.flagThree = thirdValue;
        warningsUiStateCollector.flagFour = fourthValue;
        return warningsUiStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean firstValue = this.flagOne;
        boolean secondValue = this.flagTwo;
        boolean thirdValue = this.flagThree;
        boolean fourthValue = this.flagFour;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if result is a failure. invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        // The inputs are not passed in order: the state receives first, fourth, third, then
        // second. So the second input fills the last constructor slot and the fourth fills the
        // second.
        return new FirstViewModel.WarningsUiState(firstValue, fourthValue, thirdValue, secondValue);
    }
}
