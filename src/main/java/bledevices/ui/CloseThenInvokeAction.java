package bledevices.ui;

/**
 * Clears the update view model before closing.
 */
public final class CloseThenInvokeAction implements nc.a_2 {
    public final nc.a_2 $onClose;
    public final DeviceSettingsUpdateViewModel $viewModel;

    public CloseThenInvokeAction(DeviceSettingsUpdateViewModel deviceSettingsUpdateViewModel, nc.a_2 onClose) {
        this.$viewModel = deviceSettingsUpdateViewModel;
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke() {
        // reset runs before onClose, so the caller never sees stale update state.
        this.$viewModel.reset();
        this.$onClose.invoke();
        return yb.b0_2.a;
    }
}
