/*
 * Click listener that cancels its dialog on any click, whichever view was clicked.
 */
package dialogs;

import android.view.View;


public final class DialogCancelClickListener implements View.OnClickListener {
    public final ActionDialog dialog;

   public DialogCancelClickListener(ActionDialog dialog) {
      this.dialog = dialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Cancelling runs the dialog's dismiss listener.
      this.dialog.cancel();
   }
}
