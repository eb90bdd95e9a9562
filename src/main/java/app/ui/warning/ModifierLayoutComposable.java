/*
 * Recompose-scope callback that redraws Instructions with the modifier and changed flags captured
 * from the original call.
 */
package app.ui.warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLayoutComposable implements Function2 {
   
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // OR-ing in 1 forces Instructions to run again instead of skipping, and updateChangedFlags
      // rebuilds the saved flags for that run. The incoming changed value is read but not used.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      WrongWayDriverCustomWarningSheetContentKt.Instructions(this.modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
   public final int changedFlags;
   public final Modifier modifier;
   
   public ModifierLayoutComposable(Modifier modifier, int changedFlags) {
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }
   
}
