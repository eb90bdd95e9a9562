/*
 * Function2 restart body that calls MainNavigationBar again with the modifier, the four Function0
 * callbacks, the ScreenState and the changed flags it captured, so a recomposition can repeat that
 * call with the same arguments. The callbacks are passed strictly in primary, secondary, tertiary,
 * quaternary order. Reordering them would change which callback each navigation bar position
 * receives.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Function0 onQuaternary;
    public final ScreenState state;
    public final int flags;


    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Number)changed).intValue();
        // Sets the lowest bit on the captured flags, then lets updateChangedFlags turn them into
        // the mask that MainNavigationBar receives.
        MainNavigationBarKt.MainNavigationBar(this.modifier, this.onPrimary, this.onSecondary, this.onTertiary, this.onQuaternary, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }


    public ScreenContent(final Modifier modifier, final Function0 onPrimary, final Function0 onSecondary, final Function0 onTertiary, final Function0 onQuaternary, final ScreenState state, final int flags) {
        this.modifier = modifier;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.state = state;
        this.flags = flags;
    }
}
