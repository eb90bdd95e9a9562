/*
 * Restart lambda for a SoundPlayView call. It keeps the content function and changed mask, and on
 * invoke passes them with the given Composer back to SoundPlayView.
 */
package hazards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposes the sound play view with the captured arguments.
 */
public final class HazardContent implements Function2 {
  public final Function1 content;

  public final int changed;

  public HazardContent(Function1 content, int changed) {
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;
    // The low bit is forced on the captured mask before the update. The invoke's second argument
    // plays no part.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SoundPlayViewKt.SoundPlayView(this.content, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
