/*
 * Restart block for the SettingsSound composable: it keeps the modifier, any flag, pack-click
 * callback, two click actions, the SoundPacks value and the changed flags from the first call, and
 * passes them back in with the Composer it receives.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.models.enums.SoundPacks;

public final class SoundSettingsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final boolean $any;
    public final Modifier $modifier;
    public final Function1 $onPackClick;
    public final kotlin.jvm.functions.Function0 $onSecondaryClick;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final SoundPacks $elbeNia;

    public SoundSettingsLambda(Modifier modifier, boolean any, Function1 onPackClick, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onSecondaryClick, SoundPacks elbeNia, int changed) {
        this.$modifier = modifier;
        this.$any = any;
        this.$onPackClick = onPackClick;
        this.$onClick = onClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$elbeNia = elbeNia;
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
        // onClick goes before onSecondaryClick, as in the constructor; the call ends with the
        // flags and has no trailing 0.
        SettingsContentKt.SettingsSound(this.$modifier, this.$any, this.$onPackClick, this.$onClick, this.$onSecondaryClick, this.$elbeNia, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
