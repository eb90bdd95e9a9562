/*
 * Keeps the modifier, scroll state, UI state, view model and change callback for one
 * SettingsSoundAdvanced call and repeats that call whenever Compose invokes it; the incoming
 * change int is unboxed and dropped, and the stored flags are used instead.
 */
package composables.settings.sound;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// recomposer of the advanced sound settings
public final class SoundScrollRecomposer implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final kotlin.jvm.functions.Function1 onChange;
    public final SoundViewModel settings;
    public final Modifier modifier;
    public final ScrollState scrollState;
    public final SoundViewModel.SoundUIState state;

    public SoundScrollRecomposer(Modifier modifier, ScrollState scrollState, SoundViewModel.SoundUIState state, SoundViewModel settings, kotlin.jvm.functions.Function1 onChange, int flags) {
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.state = state;
        this.settings = settings;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order is modifier, scrollState, state, settings, onChange, the same order
        // the constructor takes; bit 0 is OR'd into flags before updateChangedFlags.
        SettingsSoundKt.SettingsSoundAdvanced(modifier, scrollState, state, settings, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
