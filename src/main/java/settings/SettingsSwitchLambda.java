/*
 * Restart block for the static TrailerCaravanSection composable: it keeps the modifier,
 * checked-change callback, any flag and the changed flags from the first call, and passes them
 * back in with the Composer.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $any;
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onCheckedChange;

    /**
     * The flags come first here, unlike the other restart blocks, whose flags come last.
     */
    public SettingsSwitchLambda(int changed, Modifier modifier, Function1 onCheckedChange, boolean any) {
        this.$modifier = modifier;
        this.$any = any;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is ignored; the flags are set at bit 0 and adjusted, then passed first, ahead of the
        // Composer, modifier, callback and any.
        Composer composer = (Composer) p1;
        // Restart the composable with its original arguments.
        VehicleTypeComposables.TrailerCaravanSection(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$onCheckedChange, this.$any);
        return Unit.INSTANCE;
    }
}
