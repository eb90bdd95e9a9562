/*
 * Replays a settingsHazardSituations call with the modifier and one-argument content captured at
 * construction. The constructor takes flags, content, modifier, the reverse of the call order
 * modifier, content. invoke ignores its second argument and sends the saved flags, with bit 0 set
 * and updated by updateChangedFlags, along with the composer it is given.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierLambdaRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function1 content;
    public final int flags;

    public ModifierLambdaRecomposer(int flags, Function1 content, Modifier modifier) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        Function1 c = content;
        SettingsWarningsKt.settingsHazardSituations(m, c, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
