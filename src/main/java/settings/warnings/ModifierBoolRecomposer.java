/*
 * Keeps a modifier and a boolean so PlaySoundTextKt.playSoundText can be composed again with them.
 * The constructor order is modifier, flags, boolean, which differs from the call. On invoke, the
 * unused flags argument is replaced by the saved flags, with bit 0 set and passed through
 * updateChangedFlags.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierBoolRecomposer implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;

    public ModifierBoolRecomposer(Modifier modifier, int flags, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        boolean e = enabled;
        PlaySoundTextKt.playSoundText(m, e, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
