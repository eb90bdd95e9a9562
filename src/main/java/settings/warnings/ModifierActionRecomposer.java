/*
 * Stores the arguments of a settingsPreventFines call so it can be run again on a given composer
 * with the same inputs. The constructor takes modifier, content, action, while the call receives
 * them as action, content, modifier. invoke drops its own flags argument and passes the stored
 * flags with bit 0 set, after updateChangedFlags.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierActionRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function1 content;
    public final Function0 action;
    public final int flags;

    public ModifierActionRecomposer(Modifier modifier, Function1 content, Function0 action, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        Function1 c = content;
        Function0 a = action;
        SettingsWarningsKt.settingsPreventFines(a, c, m, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
