/*
 * Captures the arguments of a Confetti composable call so Compose can run it again on
 * recomposition. Invoke casts the first argument to a Composer and calls Confetti with the stored
 * modifier, item list and default flags.
 */
package confetti;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposes the confetti content with the captured arguments.
 */
public final class ModifierListContent implements Function2 {
  public final Modifier modifier;

  public final List items;

  public final int changed;

  public final int defaultFlags;

  public ModifierListContent(Modifier modifier, List items, int changed, int defaultFlags) {
    this.modifier = modifier;
    this.items = items;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;
    // The stored changed mask gets its low bit set before updateChangedFlags adjusts it. The
    // second invoke argument is never read.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    ConfettiKtKt.Confetti(this.modifier, this.items, composer, updateChangedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
