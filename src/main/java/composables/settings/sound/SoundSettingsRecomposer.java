/*
 * Saves the arguments of one SettingsVolume call (two Function0 actions, three Function1
 * listeners, a UI state and a modifier) and runs SettingsVolume again with them whenever Compose
 * invokes it with a Composer.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// recomposer of volumes item
public final class SoundSettingsRecomposer implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final kotlin.jvm.functions.Function1 l3;
    public final kotlin.jvm.functions.Function1 l4;
    public final kotlin.jvm.functions.Function1 l5;
    public final kotlin.jvm.functions.Function0 a1;
    public final kotlin.jvm.functions.Function0 a2;
    public final Modifier modifier;
    public final SoundViewModel.SoundUIState state;

    public SoundSettingsRecomposer(Modifier modifier, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function1 l3, kotlin.jvm.functions.Function1 l4, kotlin.jvm.functions.Function1 l5, SoundViewModel.SoundUIState state, int flags) {
        this.modifier = modifier;
        this.a1 = a1;
        this.a2 = a2;
        this.l3 = l3;
        this.l4 = l4;
        this.l5 = l5;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The two actions go before the three listeners here, matching the constructor; the
        // incoming change int is dropped, and bit 0 is set on the saved flags before
        // updateChangedFlags.
        SettingsSoundKt.SettingsVolume(modifier, a1, a2, l3, l4, l5, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
