/*
 * Function0 that calls MainActivity.resetMainState with the held activity each time it is invoked,
 * and returns Unit.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainActivity;

public final class MainActivityCallAction implements Function0 {
   public final MainActivity activity;

   public MainActivityCallAction(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final Object invoke() {
      MainActivity.resetMainState(this.activity);
      return Unit.INSTANCE;
   }
}
