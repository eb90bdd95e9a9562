/*
 * Stores every argument of one SettingsSound call, twelve callbacks among them, and repeats that
 * call with the given Composer when invoked, ignoring the change int passed in. The call needs two
 * change ints, which come from the two stored flag fields.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// root layout recomposer for sound settings panel
public final class SoundSettingsFullRecomposer implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int flags2;
    public final kotlin.jvm.functions.Function0 a1;
    public final kotlin.jvm.functions.Function0 a2;
    public final kotlin.jvm.functions.Function0 a3;
    public final kotlin.jvm.functions.Function1 l1;
    public final kotlin.jvm.functions.Function1 l2;
    public final kotlin.jvm.functions.Function1 l3;
    public final kotlin.jvm.functions.Function1 l4;
    public final kotlin.jvm.functions.Function1 l5;
    public final kotlin.jvm.functions.Function1 l6;
    public final kotlin.jvm.functions.Function1 l7;
    public final kotlin.jvm.functions.Function1 l8;
    public final kotlin.jvm.functions.Function1 l9;
    public final SoundViewModel settings;
    public final Modifier modifier;
    public final SoundViewModel.SoundUIState state;

    /**
     * Parameters arrive in call order (modifier, l1 to l3, a1, a2, l4 to l9, a3, settings, state)
     * even though the fields are declared in another order; keep this order when adding one.
     */
    public SoundSettingsFullRecomposer(Modifier modifier, kotlin.jvm.functions.Function1 l1, kotlin.jvm.functions.Function1 l2, kotlin.jvm.functions.Function1 l3, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function1 l4, kotlin.jvm.functions.Function1 l5, kotlin.jvm.functions.Function1 l6, kotlin.jvm.functions.Function1 l7, kotlin.jvm.functions.Function1 l8, kotlin.jvm.functions.Function1 l9, kotlin.jvm.functions.Function0 a3, SoundViewModel settings, SoundViewModel.SoundUIState state, int flags, int flags2) {
        this.modifier = modifier;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.a1 = a1;
        this.a2 = a2;
        this.l4 = l4;
        this.l5 = l5;
        this.l6 = l6;
        this.l7 = l7;
        this.l8 = l8;
        this.l9 = l9;
        this.a3 = a3;
        this.settings = settings;
        this.state = state;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 before updateChangedFlags, while flags2 passes through
        // updateChangedFlags unchanged, so only the first change int is forced.
        SettingsSoundKt.SettingsSound(modifier, l1, l2, l3, a1, a2, l4, l5, l6, l7, l8, l9, a3, settings, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags2));
        return kotlin.Unit.INSTANCE;
    }
}
