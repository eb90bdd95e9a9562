package hazards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Recomposes the sound play view with the captured arguments.
 */
public final class HazardContent implements p {
  public final l_2 content;

  public final int changed;

  public HazardContent(l_2 content, int changed) {
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;
    // Bit 0 forces recomposition; the caller's own changed argument is ignored.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    // content is passed through untouched for SoundPlayView to call.
    SoundPlayViewKt.SoundPlayView(this.content, composer, updateChangedFlags);
    return b0_2.a;
  }
}
