/*
 * Suspend lambda that sets the view model's showTestMeisterFlow to true. invoke builds a fresh
 * instance through create for each start and runs invokeSuspend on it directly. The body contains
 * no suspension point, so it completes within that first call and returns Unit.
 */
package app.main.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmx.activities.main.MainViewModel;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel$showTestMeister$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ShowTestMeisterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ShowTestMeisterContinuation(MainViewModel mainViewModel, Continuation<? super ShowTestMeisterContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets its own instance carrying the same view model. The scope argument is not
        // kept.
        return (Continuation<Unit>) (Continuation) new ShowTestMeisterContinuation(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTestMeisterContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value is a failed Result; the flag is set only
        // when it is not.
        ResultKt.throwOnFailure(obj);
        this.viewModel.showTestMeisterFlow.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
