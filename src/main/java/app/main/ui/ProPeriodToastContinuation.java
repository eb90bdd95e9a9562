/*
 * Continuation for the suspending MainViewModel.showProPeriodToast. It holds the resumed result
 * and two label fields between suspensions, and re-enters the static showProPeriodToast with
 * itself when resumed.
 */
package app.main.ui;

import nl.talririx.fmx.activities.main.MainViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel", f = "MainViewModel.kt", l = {717, 719}, m = "showProPeriodToast", v = 2)
public final class ProPeriodToastContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final MainViewModel viewModel;
	public Object result;
	public int labelState, labelState2;
	public ProPeriodToastContinuation(MainViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.viewModel = viewModel;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit of labelState2 is set; labelState is left untouched.
		labelState2 |= Integer.MIN_VALUE;
		return MainViewModel.showProPeriodToast(viewModel, this);
	}
}
