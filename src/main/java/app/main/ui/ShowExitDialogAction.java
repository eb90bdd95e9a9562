package app.main.ui;

import nl.talririx.fmx.activities.main.MainViewModel;

@ec.e_2(c = "nl.talririx.fmx.activities.main.MainViewModel$showExitDialog$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ShowExitDialogAction extends ec.i_2 implements nc.p {
	public final MainViewModel viewModel;
	public ShowExitDialogAction(MainViewModel viewModel, cc.e_2<? super ShowExitDialogAction> continuation) {
		super(2, (cc.e_2) continuation);
		this.viewModel = viewModel;
	}
	@Override
	public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
		return (cc.e_2<yb.b0_2>) (cc.e_2) new ShowExitDialogAction(viewModel, (cc.e_2) continuation);
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 is cast and then discarded; create keeps only the view model and continuation.
		return ((ShowExitDialogAction) (Object) create((zc.e0_2)p1, (cc.e_2)p2)).invokeSuspend(yb.b0_2.a);
	}
	@Override
	public final Object invokeSuspend(Object result) {
		// This body never suspends, so it completes in a single call.
		yb.o_2.b(result);
		viewModel.exitDialogShown.k(null, true);
		return yb.b0_2.a;
	}
}
