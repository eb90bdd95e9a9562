/*
 * Click listener that closes a draggable dialog container by running its content factory callback
 * on any click.
 */
package dialogs;

import android.view.View;

import nl.talririx.controllers.dialogs.draggable.DraggableDialogViewContainer;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final DraggableDialogViewContainer container;

   public DialogCloseClickListener(DraggableDialogViewContainer draggableDialogViewContainer) {
      this.container = draggableDialogViewContainer;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Unlike KeyDismissAction with kind 0, this leaves hideWhenDetached unchanged before running
      // the callback.
      this.container.contentFactory.invoke();
   }
}
