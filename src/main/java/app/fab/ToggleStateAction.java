/*
 * No-argument action that flips the FabState held in a MutableState and then reports the new state
 * to onChange.
 */
package app.fab;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
   public final MutableState state;
   public final kotlin.jvm.functions.Function1 onChange;

   public ToggleStateAction(MutableState state, kotlin.jvm.functions.Function1 onChange) {
      this.state = state;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke() {

      // The state is written before onChange runs, so a Collapsed state becomes Expanded and
      // onChange receives Expanded. A value that is not a FabState throws ClassCastException.
      this.state.setValue(((FabState)this.state.getValue()).toggle());
      Object value = this.state.getValue();

      this.onChange.invoke(value);
      return kotlin.Unit.INSTANCE;
   }
}
