/*
 * Action that runs a confirm callback and then cancels the dialog it belongs to.
 */
package dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CancelDialogAction implements Function0 {
    public final ActionDialog dialog;

    public final Function0 onConfirm;

   public CancelDialogAction(Function0 function0, ActionDialog dialog) {
      this.onConfirm = function0;
      this.dialog = dialog;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      // If the callback throws, the cancel below never runs and the dialog stays open.
      Function0 function0 = this.onConfirm;
      function0.invoke();
      // Cancelling runs the dialog's dismiss listener.
      this.dialog.cancel();
      return Unit.INSTANCE;
   }
}
