package app.ui.warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope callback that redraws Instruction with its captured modifier, painter, content
 * description and flags.
 */
public final class WarningIconComposable implements Function2 {
   
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only changedFlags goes through the force bit and updateChangedFlags. Example: stored flags
      // 4 become 4 OR 1 = 5 before the update.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // defaultFlags is passed on unchanged, so parameters that used defaults in the first call
      // still use them on re-run.
      WrongWayDriverCustomWarningSheetContentKt.Instruction(this.modifier, this.painter, this.contentDescription, composer, updatedFlags, this.defaultFlags);
      return Unit.INSTANCE;
   }
   
   public final int changedFlags;
   public final Modifier modifier;
   public final Painter painter;
   public final int defaultFlags;
   public final String contentDescription;
   
   public WarningIconComposable(Modifier modifier, Painter painter, String contentDescription, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.painter = painter;
      this.contentDescription = contentDescription;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
