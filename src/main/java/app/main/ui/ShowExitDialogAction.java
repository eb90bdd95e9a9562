/*
 * Coroutine body that sets the view model's exit-dialog visibility to true. It takes no value,
 * ignores the scope passed to invoke, and finishes without suspending.
 */
package app.main.ui;

import nl.talririx.fmx.activities.main.MainViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel$showExitDialog$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ShowExitDialogAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final MainViewModel viewModel;
	public ShowExitDialogAction(MainViewModel viewModel, kotlin.coroutines.Continuation<? super ShowExitDialogAction> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.viewModel = viewModel;
	}
	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
		// create builds a fresh instance for each run and drops the value argument, so repeated
		// launches share no state.
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowExitDialogAction(viewModel, (kotlin.coroutines.Continuation) continuation);
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((ShowExitDialogAction) (Object) create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}
	@Override
	public final Object invokeSuspend(Object result) {
		// throwOnFailure rethrows an exception delivered as the result before the flag is touched,
		// so a failed resume never makes the dialog visible.
		kotlin.ResultKt.throwOnFailure(result);
		viewModel.getExitDialogVisible().setValue(true);
		return kotlin.Unit.INSTANCE;
	}
}
