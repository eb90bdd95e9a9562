/*
 * Behaves like CancelClickListener: each click calls cancel on the captured
 * ActivateAutoStartBottomSheetViewModel, whatever view was clicked.
 */
package ui.dialogs2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ActivateAutoStartBottomSheetViewModel $this_enabledStates;

    public DismissClickListener(ActivateAutoStartBottomSheetViewModel activateAutoStartBottomSheetViewModel) {
        this.$this_enabledStates = activateAutoStartBottomSheetViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.$this_enabledStates.cancel();
    }
}
