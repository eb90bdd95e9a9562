/*
 * Restart lambda for a SoundPlayRow call. It keeps the title, icon id, highlighted and dismissible
 * flags, action callback and changed mask. When Compose invokes it with a Composer, it calls
 * SoundPlayRow again with those same values.
 */
package hazards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposes the sound play row with the captured arguments.
 */
public final class AlertCardContent implements Function2 {
  public final String title;

  public final int iconId;

  public final boolean highlighted;

  public final boolean dismissible;

  public final kotlin.jvm.functions.Function0 onAction;

  public final int changed;

  public AlertCardContent(String title, int iconId, boolean highlighted, boolean dismissible, kotlin.jvm.functions.Function0 onAction, int changed) {
    this.title = title;
    this.iconId = iconId;
    this.highlighted = highlighted;
    this.dismissible = dismissible;
    this.onAction = onAction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;
    // The mask comes only from the captured changed value with its low bit set. The second
    // argument passed in is ignored.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SoundPlayRowKt.SoundPlayRow(this.title, this.iconId, this.highlighted, this.dismissible, this.onAction, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
