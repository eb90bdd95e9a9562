package settings.compose;

import functions2.a_2;
import functions2.l_2;

import nl.talririx.controllers.activities.settings.SettingsAction;

import yb.b0_2;

/**
 * Click handler that sends SettingsAction.Primary.INSTANCE to onAction on every invocation.
 */
public final class SettingsClickAction implements a_2 {
   public final l_2 onAction;

   public SettingsClickAction(l_2 onAction) {
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      this.onAction.invoke(SettingsAction.Primary.INSTANCE);
      return b0_2.a;
   }
}
