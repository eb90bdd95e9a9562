/*
 * Saves a modifier and a one-argument content lambda so SettingsWarningsKt.settingsDelays can be
 * called again with them on a supplied composer. Arguments arrive as flags, content, modifier and
 * are forwarded as modifier, content. The flags handed to invoke go unused; the stored ones are
 * sent with bit 0 set after updateChangedFlags.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierOnlyRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function1 content;
    public final int flags;

    public ModifierOnlyRecomposer(int flags, Function1 content, Modifier modifier) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        Function1 content = this.content;
        SettingsWarningsKt.settingsDelays(modifier, content, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
