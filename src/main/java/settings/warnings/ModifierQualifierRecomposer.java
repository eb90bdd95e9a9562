/*
 * Captures a modifier and a three-argument content lambda so SettingsHeaderItemKt.HeaderContainer
 * can be run again with them. invoke casts its first argument to Composer and ignores the second.
 * It passes the stored flags after setting bit 0 and applying updateChangedFlags.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class ModifierQualifierRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function3 content;
    public final int flags;

    public ModifierQualifierRecomposer(Modifier modifier, Function3 contant, int flags) {
        this.modifier = modifier;
        this.content = contant;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        Function3 c = content;
        SettingsHeaderItemKt.HeaderContainer(m, c, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
