/*
 * Close action for the update sheet. It clears the update view model with reset, then runs the
 * caller's onClose.
 */
package bledevices.ui;

public final class CloseThenInvokeAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function0 $onClose;
    public final DeviceSettingsUpdateViewModel $viewModel;

    public CloseThenInvokeAction(DeviceSettingsUpdateViewModel deviceSettingsUpdateViewModel, kotlin.jvm.functions.Function0 onClose) {
        this.$viewModel = deviceSettingsUpdateViewModel;
        this.$onClose = onClose;
    }

    @Override
    public final kotlin.Unit invoke() {
        // reset runs before onClose, so whatever onClose triggers already sees a reset view model.
        this.$viewModel.reset();
        this.$onClose.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
