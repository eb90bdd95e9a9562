/*
 * Cancels the captured ActivateAutoStartBottomSheetViewModel on each click; the clicked view is
 * ignored, so one listener can serve several views.
 */
package ui.dialogs2;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ActivateAutoStartBottomSheetViewModel $this_onAccept;

    public CancelClickListener(ActivateAutoStartBottomSheetViewModel activateAutoStartBottomSheetViewModel) {
        this.$this_onAccept = activateAutoStartBottomSheetViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.$this_onAccept.cancel();
    }
}
