/*
 * Restart block for the SettingsEmployee composable: it keeps the modifier, the three flags any,
 * selected and expanded, the checked-change callback and the changed flags from the first call,
 * and passes them back in with the Composer it receives.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsFlagLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final boolean $any;
    public final boolean $expanded;
    public final boolean $selected;
    public final Modifier $modifier;
    public final Function1 $onCheckedChange;

    public SettingsFlagLambda(Modifier modifier, boolean any, boolean selected, boolean expanded, Function1 onCheckedChange, int changed) {
        this.$modifier = modifier;
        this.$any = any;
        this.$selected = selected;
        this.$expanded = expanded;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the Composer in p1 is used and p2 is ignored; ORing in 1 sets the lowest bit before
        // updateChangedFlags adjusts the flags.
        int i = this.$$changed | 1;
        // Restart the composable with its original arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // The three flags go in constructor order, any then selected then expanded, followed by
        // the callback.
        SettingsContentKt.SettingsEmployee(this.$modifier, this.$any, this.$selected, this.$expanded, this.$onCheckedChange, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
