/*
 * Continuation object for MainViewModel.unLink4411Account. It stores the last resume value in
 * result and the current step in label. On resume it calls that method again with itself, so the
 * method picks up from the stored step.
 */
package app.main.ui;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.fmx.activities.main.MainViewModel;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel", f = "MainViewModel.kt", l = {766}, m = "unLink4411Account-gIAlu-s", v = 2)
public final class UnlinkAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public UnlinkAccountContinuation(MainViewModel mainViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells unLink4411Account that it is resuming with this
        // object rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object objUnLink4411Account = this.viewModel.unLink4411Account(this);
        // COROUTINE_SUSPENDED is passed straight through. Any other value is wrapped in a Result
        // for the caller.
        return objUnLink4411Account == CoroutineSingletons.COROUTINE_SUSPENDED ? objUnLink4411Account : new Result(objUnLink4411Account);
    }
}
