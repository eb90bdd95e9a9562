package app.bottomsheet;

public final class ResetAndRunAction implements nc.a_2 {

    public final UserPinViewModel viewModel;
    public final nc.a_2 callback;

    public ResetAndRunAction(UserPinViewModel viewModel, nc.a_2 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        UserPinViewModel viewModel = this.viewModel;
        nc.a_2 callback = this.callback;

        // The callback runs only after dismiss returns; if dismiss throws, the callback is
        // skipped.
        viewModel.dismiss();
        callback.invoke();

        return yb.b0_2.a;
    }
}
