/*
 * Holds the inputs of a settingsWarnings call (a modifier, a one-argument content lambda, a
 * NavController and a click callback) so it can be composed again with the same values on the
 * composer given to invoke. Arguments are forwarded in the order they were stored.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavModifierRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function1 content;
    public final androidx.navigation.NavController navController;
    public final Function0 onClick;
    public final int flags;

    public NavModifierRecomposer(Modifier modifier, Function1 content, androidx.navigation.NavController navController, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.navController = navController;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags recorded at construction are used instead of invoke's second argument, with
        // bit 0 set before updateChangedFlags adjusts them.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        Function1 c = content;
        androidx.navigation.NavController nc = navController;
        Function0 o = onClick;
        SettingsWarningsKt.settingsWarnings(m, c, nc, o, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
