package dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final ActionDialog dialog;

   public DialogCancelClickListener(ActionDialog dialog) {
      this.dialog = dialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      ActionDialog dialog = this.dialog;
      Function0 cancelCallback = dialog.onCancel;
      if (cancelCallback != null) {
         cancelCallback.invoke();
      }
      dialog.cancel();
   }
}
