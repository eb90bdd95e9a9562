package app.ui.warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls Content again with its captured modifier and content lambda.
 */
public final class IconContentComposable implements Function2 {
   
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Arguments are in Content's own order, modifier and lambda first, then composer and flags. Bit 0 forces the re-run, and the
      // incoming changed value is unused.
      WrongWayDriverCustomWarningSheetContentKt.Content(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
   public final int changedFlags;
   public final Modifier modifier;
   public final Function0<Unit> content;
   
   public IconContentComposable(int changedFlags, Modifier modifier, Function0<Unit> content) {
      this.modifier = modifier;
      this.content = content;
      this.changedFlags = changedFlags;
   }
}
