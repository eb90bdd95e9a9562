/*
 * On each click passes the captured ActivateAutoStartBottomSheetViewModel to the withChoice
 * callback; the callback is a raw Function1, so its argument type is not checked at compile time.
 */
package ui.dialogs2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class InvokeWithClickListener implements View.OnClickListener {
    public final ActivateAutoStartBottomSheetViewModel $this;
    public final Function1 $withChoice;

    public InvokeWithClickListener(Function1 function1, ActivateAutoStartBottomSheetViewModel activateAutoStartBottomSheetViewModel) {
        this.$withChoice = function1;
        this.$this = activateAutoStartBottomSheetViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.$withChoice.invoke(this.$this);
    }
}
