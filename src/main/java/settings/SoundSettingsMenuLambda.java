/*
 * Restart block for the SettingsDrive composable: it keeps the modifier, any and expanded flags,
 * five actions and the changed flags from the first call, and passes them back in with the
 * Composer it receives each time Compose invokes it.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SoundSettingsMenuLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final boolean $any;
    public final boolean $expanded;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final kotlin.jvm.functions.Function0 $onAction1;
    public final kotlin.jvm.functions.Function0 $onAction2;
    public final kotlin.jvm.functions.Function0 $onAction3;
    public final kotlin.jvm.functions.Function0 $onAction4;
    public final Modifier $modifier;

    public SoundSettingsMenuLambda(Modifier modifier, boolean any, boolean expanded, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, kotlin.jvm.functions.Function0 onAction3, kotlin.jvm.functions.Function0 onAction4, int changed) {
        this.$modifier = modifier;
        this.$any = any;
        this.$expanded = expanded;
        this.$onAction = onAction;
        this.$onAction1 = onAction1;
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
        this.$onAction4 = onAction4;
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
        // The five actions go in the fixed order onAction, onAction1 to onAction4, so swapping two
        // stored actions changes which control runs which; there is no trailing 0.
        SettingsContentKt.SettingsDrive(this.$modifier, this.$any, this.$expanded, this.$onAction, this.$onAction1, this.$onAction2, this.$onAction3, this.$onAction4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
