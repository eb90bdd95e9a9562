/*
 * Wraps a settings action callback as a parameterless Function0, the form Kotlin click parameters
 * compile to.
 */
package settings.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.controllers.activities.settings.SettingsAction;

import kotlin.Unit;

/**
 * Click handler that sends SettingsAction.Upgrade.INSTANCE to onAction on every invocation.
 */
public final class SettingsClickAction implements Function0 {
   /**
    * Receives the action on each call; whatever it returns is discarded and Unit is returned
    * instead.
    */
   public final Function1 onAction;

   public SettingsClickAction(Function1 onAction) {
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      this.onAction.invoke(SettingsAction.Upgrade.INSTANCE);
      return Unit.INSTANCE;
   }
}
