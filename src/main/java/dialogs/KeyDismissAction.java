/*
 * Dismiss action whose kind picks the target: 0 closes a draggable dialog container, and any other
 * value clears the report screen state on the main activity. The callback must have the type that
 * the kind expects, or the cast throws ClassCastException.
 */
package dialogs;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import nl.talririx.controllers.dialogs.draggable.DraggableDialogViewContainer;
import nl.talririx.fmx.activities.main.MainActivity;
import galsafen.GalsaFenViewModel.ReportScreenState;
import kotlin.Unit;

public final class KeyDismissAction implements Function0 {
   public final KeyEvent.Callback callback;

   /**
    * 0 means the callback is a DraggableDialogViewContainer, and any other value means a
    * MainActivity.
    */
   public final int kind;

   public KeyDismissAction(KeyEvent.Callback callback, int kind) {
       this.kind = kind;
      this.callback = callback;
   }

   @Override  // kotlin.jvm.functions.Function0
   public final Object invoke() {
       int kind = this.kind;
      KeyEvent.Callback target = this.callback;
       switch (kind) {
           case 0:
               DraggableDialogViewContainer draggableDialogViewContainer = (DraggableDialogViewContainer) target;
               int containerStable = DraggableDialogViewContainer.$stable;
               // The flag is set before the content factory runs, so that callback already sees it
               // as true.
               draggableDialogViewContainer.hideWhenDetached = true;
               draggableDialogViewContainer.contentFactory.invoke();
               break;
           default:
               MainActivity mainActivity = (MainActivity) target;
               int activityStable = MainActivity.$stable;
               // Setting NONE clears any report screen held by the view model.
               mainActivity.getGalsaFenViewModel().setScreenState(ReportScreenState.NONE);
               return Unit.INSTANCE;
       }
      return Unit.INSTANCE;
   }
}
