/*
 * Coroutine lambda that holds a Boolean Preference. create builds a fresh copy on a new
 * continuation, and invoke makes that copy and runs its body at once. The body rethrows a failed
 * resume result and otherwise finishes with Unit without suspending.
 */
package app.menu3;

import app.preferences.ext.Preference;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.menu.presentation.components.MenuItemBaseKt$NewLabel$1$1", f = "MenuItemBase.kt", l = {351}, m = "invokeSuspend", v = 2)
public final class NewLabelEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Preference<Boolean> preference;


    public NewLabelEffect(Preference preference, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches invoke's two arguments, a CoroutineScope and a Continuation.
        super(2, continuation);
        this.preference = preference;
    }


    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each start needs its own instance because a SuspendLambda keeps its progress in its own
        // fields. The preference reference is shared between instances.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NewLabelEffect(this.preference, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 becomes the new instance's completion, and Unit is sent in as a successful first
        // result.
        return ((NewLabelEffect) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when result wraps a failure. Otherwise execution
        // falls through to return Unit.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
