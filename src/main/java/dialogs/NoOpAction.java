/*
 * Action that only reads a static field and returns Unit, for callers that need a Function0 with
 * no visible effect.
 */
package dialogs;

import kotlin.jvm.functions.Function0;
import nl.talririx.controllers.dialogs.draggable.DraggableDialogViewContainer;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      int stable = DraggableDialogViewContainer.$stable;
      return Unit.INSTANCE;
   }
}
