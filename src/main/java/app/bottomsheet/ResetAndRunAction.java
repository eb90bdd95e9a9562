/*
 * Dismisses the user-pin view model and then runs the supplied callback, returning Unit. The order
 * is fixed: the callback runs only after dismiss returns, and if dismiss throws the callback is
 * skipped.
 */
package app.bottomsheet;

public final class ResetAndRunAction implements kotlin.jvm.functions.Function0 {

    public final UserPinViewModel viewModel;
    public final kotlin.jvm.functions.Function0 callback;

    public ResetAndRunAction(UserPinViewModel viewModel, kotlin.jvm.functions.Function0 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        UserPinViewModel viewModel = this.viewModel;
        kotlin.jvm.functions.Function0 callback = this.callback;

        viewModel.dismiss();
        callback.invoke();

        return kotlin.Unit.INSTANCE;
    }
}
