/*
 * Restart lambda for a SoundPlayButton call. It stores the amount, enabled flag, changed mask and
 * default flags, and replays them with the Composer given to invoke.
 */
package hazards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposes the sound play button with the captured arguments.
 */
public final class AmountFlagsContent implements Function2 {
  public final float amount;

  public final boolean enabled;

  public final int changed;

  public final int defaultFlags;

  public AmountFlagsContent(float amount, boolean enabled, int changed, int defaultFlags) {
    this.amount = amount;
    this.enabled = enabled;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    // Only the changed mask is recomputed, with its low bit set. The default flags are passed on
    // exactly as captured.
    SoundPlayButtonKt.SoundPlayButton(this.amount, this.enabled, composer, updateChangedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
