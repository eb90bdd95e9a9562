package app.ui.warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope callback that redraws KeepToSideInstruction with the captured modifier and
 * changed flags.
 */
public final class ModifierOnlyComposable implements Function2 {
   public final Modifier modifier;
   
   public final int changedFlags;
   
   public ModifierOnlyComposable(Modifier modifier, int changedFlags) {
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }
   
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 1 forces the re-run, and updateChangedFlags adapts the stored flags for it. The value
      // passed in as changedArg has no effect.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      WrongWayDriverCustomWarningSheetContentKt.KeepToSideInstruction(this.modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
